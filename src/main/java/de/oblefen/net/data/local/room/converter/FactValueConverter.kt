/*
 * Turns a list of FactValue into Gson JSON text for a Room column, and parses it back. Null and
 * empty lists are both written as "", and null or "" read back as an empty list.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.FactValue

import java.lang.reflect.Type

internal class FactValueConverter {
    private val listType: Type = object : TypeToken<List<FactValue>>() {}.type

    /**
     * Room picks converters by parameter and return types, not by name, so this method applies to
     * List<FactValue> despite being named after Fact.
     */
    @TypeConverter
    fun fromFactList(factValues: List<FactValue>?): String {
        if (factValues.isNullOrEmpty()) return ""
        return Gson().toJson(factValues, listType)!!
    }

    @TypeConverter
    fun toFactList(value: String?): List<FactValue> {
        return value?.let {
            Gson().fromJson<List<FactValue>>(it, listType)
        } ?: emptyList()
    }
}
