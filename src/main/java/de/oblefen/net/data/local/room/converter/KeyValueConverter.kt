/*
 * Keeps a list of KeyValue in a Room text column as Gson JSON. Null and empty lists are written as
 * "", and null or "" read back as an empty list.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.KeyValue

import java.lang.reflect.Type

internal class KeyValueConverter {
    /**
     * Supplies the KeyValue element type, which erasure hides, so Gson can build typed elements.
     */
    private val listType: Type = object : TypeToken<List<KeyValue>>() {}.type

    @TypeConverter
    fun fromKeyValueList(keyValues: List<KeyValue>?): String {
        if (keyValues.isNullOrEmpty()) return ""
        return Gson().toJson(keyValues, listType)!!
    }

    @TypeConverter
    fun toKeyValueList(value: String?): List<KeyValue> {
        return value?.let {
            Gson().fromJson<List<KeyValue>>(it, listType)
        } ?: emptyList()
    }
}
