/*
 * Turns a list of TableInfo into a JSON string for a Room column and back with Gson, storing a
 * null or empty list as an empty string.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.oblefen.net.data.model.TableInfo
import java.lang.reflect.Type

class TableInfoConverter {
    private val listType: Type = object : TypeToken<List<TableInfo>>() {}.type

    @TypeConverter
    fun fromTableInfoList(tableInfos: List<TableInfo>?): String {
        return if (!tableInfos.isNullOrEmpty()) {
            Gson().toJson(tableInfos, listType)
        } else {
            ""
        }
    }

    @TypeConverter
    fun toTableInfoList(value: String?): List<TableInfo> {
        // A null column reads back as an empty list.
        return value?.let { Gson().fromJson(it, listType) } ?: emptyList()
    }
}
