/*
 * Stores a list of Tag as one JSON text column through Gson and reads it back, writing an empty
 * string when the list is null or empty.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.oblefen.net.data.model.Tag
import java.lang.reflect.Type

class TagConverter {
    private val listType: Type = object : TypeToken<List<Tag>>() {}.type

    @TypeConverter
    fun fromTagList(tags: List<Tag>?): String {
        return if (!tags.isNullOrEmpty()) {
            Gson().toJson(tags, listType)
        } else {
            ""
        }
    }

    @TypeConverter
    fun toTagList(value: String?): List<Tag> {
        // A null column gives an empty list.
        return value?.let { Gson().fromJson(it, listType) } ?: emptyList()
    }
}
