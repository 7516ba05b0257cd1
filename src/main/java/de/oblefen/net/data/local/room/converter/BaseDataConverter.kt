/*
 * Stores one BaseData as Gson JSON text. Null is written as "", and reading null or "" gives a
 * default BaseData() instead of null.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson

import de.oblefen.net.data.model.BaseData

internal class BaseDataConverter {
    @TypeConverter
    fun fromBaseData(baseData: BaseData?): String {
        return baseData?.let { Gson().toJson(it, BaseData::class.java) } ?: ""
    }

    @TypeConverter
    fun toBaseData(value: String?): BaseData {
        return if (value.isNullOrEmpty()) {
            BaseData()
        } else {
            Gson().fromJson(value, BaseData::class.java)!!
        }
    }
}
