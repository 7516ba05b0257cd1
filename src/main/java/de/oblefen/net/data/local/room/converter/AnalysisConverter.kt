/*
 * Lets Room keep a list of JsonAnalysis in one text column by writing it as a JSON array with Gson
 * and parsing it back.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.JsonAnalysis

import java.lang.reflect.Type

internal class AnalysisConverter {
    private val listType: Type = object : TypeToken<List<JsonAnalysis>>() {}.type

    @TypeConverter
    fun fromInstrumentList(analyses: List<JsonAnalysis>?): String {
        if (analyses.isNullOrEmpty()) return ""
        return Gson().toJson(analyses, listType)
    }

    @TypeConverter
    fun toInstrumentList(value: String?): List<JsonAnalysis> {
        // Null input gives an empty list, and so does "", because Gson returns null for empty text
        // and the elvis catches it. That means a null or empty list round-trips to an empty list.
        return value?.let {
            Gson().fromJson<List<JsonAnalysis>>(it, listType)
        } ?: emptyList()
    }
}
