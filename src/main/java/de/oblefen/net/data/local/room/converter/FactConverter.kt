/*
 * Turns a list of Fact into a JSON array string with Gson for a Room text column, and parses it
 * back. Null and empty lists are both written as "". Null or "" read back as an empty list.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.Fact

import java.lang.reflect.Type

internal class FactConverter {
    /**
     * Carries the element type Fact for Gson, which the erased List type does not provide.
     */
    private val listType: Type = object : TypeToken<List<Fact>>() {}.type

    @TypeConverter
    fun fromFactList(keyValues: List<Fact>?): String {
        if (keyValues.isNullOrEmpty()) return ""
        return Gson().toJson(keyValues, listType)!!
    }

    @TypeConverter
    fun toFactList(value: String?): List<Fact> {
        return value?.let {
            Gson().fromJson<List<Fact>>(it, listType)
        } ?: emptyList()
    }
}
