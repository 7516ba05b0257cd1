/*
 * Serializes a list of JsonVideo into a JSON string column with Gson and parses it back; null and
 * empty lists are both written as an empty string.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.oblefen.net.data.model.JsonVideo
import java.lang.reflect.Type

class VideoConverter {
    private val listType: Type = object : TypeToken<List<JsonVideo>>() {}.type

    @TypeConverter
    fun fromVideoList(videos: List<JsonVideo>?): String {
        return if (!videos.isNullOrEmpty()) {
            Gson().toJson(videos, listType)
        } else {
            ""
        }
    }

    @TypeConverter
    fun toVideoList(value: String?): List<JsonVideo> {
        // A null column yields an empty list.
        return value?.let { Gson().fromJson(it, listType) } ?: emptyList()
    }
}
