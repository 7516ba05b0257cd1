/*
 * Keeps a list of Instrument in one Room text column as a Gson JSON array. Null and empty lists
 * are written as "", and null or "" read back as an empty list.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.Instrument

import java.lang.reflect.Type

internal class InstrumentConverter {
    /**
     * Lets Gson create Instrument elements instead of generic maps, because erasure hides the
     * element type.
     */
    private val listType: Type = object : TypeToken<List<Instrument>>() {}.type

    @TypeConverter
    fun fromInstrumentList(baseData: List<Instrument>?): String {
        if (baseData.isNullOrEmpty()) return ""
        return Gson().toJson(baseData, listType)
    }

    @TypeConverter
    fun toInstrumentList(value: String?): List<Instrument> {
        return value?.let {
            Gson().fromJson<List<Instrument>>(it, listType)
        } ?: emptyList()
    }
}
