/*
 * Keeps a list of InstrumentGroup in a Room text column as a Gson JSON array. Null and empty lists
 * are written as "", and null or "" read back as an empty list.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.InstrumentGroup

import java.lang.reflect.Type
import java.util.ArrayList

internal class InstrumentGroupConverter {
    /**
     * Because the token names ArrayList, parsing produces an ArrayList, which satisfies the
     * declared List return type. Writing produces the same JSON array form.
     */
    private val listType: Type = object : TypeToken<ArrayList<InstrumentGroup>>() {}.type

    @TypeConverter
    fun fromInstrumentGroupList(instrumentGroups: List<InstrumentGroup>?): String {
        if (instrumentGroups.isNullOrEmpty()) return ""
        return Gson().toJson(instrumentGroups, listType)
    }

    @TypeConverter
    fun toInstrumentGroup(value: String?): List<InstrumentGroup> {
        return value?.let {
            Gson().fromJson<List<InstrumentGroup>>(it, listType)
        } ?: emptyList()
    }
}
