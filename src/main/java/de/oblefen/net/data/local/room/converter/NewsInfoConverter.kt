/*
 * Converts a single NewsInfo, or a list of them, to and from Gson JSON text for Room columns. This
 * class is public, unlike the other converters, which are internal. A null item, a null list and
 * an empty list are all written as "".
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.NewsInfo

import java.lang.reflect.Type

class NewsInfoConverter {
    private val listType: Type = object : TypeToken<List<NewsInfo>>() {}.type

    @TypeConverter
    fun fromNewsInfo(newsInfo: NewsInfo?): String {
        return newsInfo?.let { Gson().toJson(it, NewsInfo::class.java) } ?: ""
    }

    @TypeConverter
    fun fromNewsInfoList(newsInfos: List<NewsInfo>?): String {
        if (newsInfos.isNullOrEmpty()) return ""
        return Gson().toJson(newsInfos, listType)
    }

    @TypeConverter
    fun toNewsInfo(value: String?): NewsInfo {
        // Null input gives NewsInfo(). For "", Gson returns null and the elvis again falls back to
        // NewsInfo(), so an item stored from null reads back as a default object.
        return value?.let {
            Gson().fromJson(it, NewsInfo::class.java)
        } ?: NewsInfo()
    }

    @TypeConverter
    fun toNewsInfoList(value: String?): List<NewsInfo> {
        return value?.let {
            Gson().fromJson<List<NewsInfo>>(it, listType)
        } ?: emptyList()
    }
}
