/*
 * Maps one BannerTag, or a list of them, to and from Gson JSON text for Room text columns. Null is
 * written as "", and reading null or "" yields a default BannerTag() or an empty list, so a stored
 * null comes back as a default value, never as null.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.BannerTag

import java.lang.reflect.Type

internal class BannerTagConverter {
    /**
     * Keeps the full List<BannerTag> type that erasure would hide, so Gson builds BannerTag
     * elements instead of maps.
     */
    private val listType: Type = object : TypeToken<List<BannerTag>>() {}.type

    @TypeConverter
    fun fromBannerTag(bannerTag: BannerTag?): String {
        return bannerTag?.let { Gson().toJson(it, BannerTag::class.java) } ?: ""
    }

    @TypeConverter
    fun fromBannerTagList(bannerTags: List<BannerTag>?): String {
        // Here only null becomes "". An empty list is written as "[]", and both forms read back as
        // an empty list.
        return bannerTags?.let { Gson().toJson(it, listType) } ?: ""
    }

    @TypeConverter
    fun toBannerTag(value: String?): BannerTag {
        return if (value.isNullOrEmpty()) {
            BannerTag()
        } else {
            Gson().fromJson(value, BannerTag::class.java)!!
        }
    }

    @TypeConverter
    fun toBannerTagList(value: String?): List<BannerTag> {
        return if (value.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson<List<BannerTag>>(value, listType)!!
        }
    }
}
