/*
 * Stores a single BaseChartDataMp, or a list of them, as Gson JSON text in Room columns. A null
 * value is written as "", and null or "" reads back as a default BaseChartDataMp() or an empty
 * list. Callers therefore never receive null from the readers.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.BaseChartDataMp

import java.lang.reflect.Type

internal class BaseChartDataConverter {
    /**
     * The token tells Gson the element class of the list, which the erased List type alone cannot
     * supply.
     */
    private val listType: Type = object : TypeToken<List<BaseChartDataMp>>() {}.type

    @TypeConverter
    fun fromBaseChartDataList(baseChartDatas: List<BaseChartDataMp>?): String {
        // An empty list is written as "[]", not "". Only null becomes the empty string, and both
        // read back as an empty list.
        return baseChartDatas?.let { Gson().toJson(it, listType) } ?: ""
    }

    @TypeConverter
    fun fromBaseData(baseChartData: BaseChartDataMp?): String {
        return baseChartData?.let { Gson().toJson(it, BaseChartDataMp::class.java) } ?: ""
    }

    @TypeConverter
    fun toBaseChartData(value: String?): BaseChartDataMp {
        return if (value.isNullOrEmpty()) {
            BaseChartDataMp()
        } else {
            Gson().fromJson(value, BaseChartDataMp::class.java)!!
        }
    }

    @TypeConverter
    fun toBaseChartDataList(value: String?): List<BaseChartDataMp> {
        return if (value.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson<List<BaseChartDataMp>>(value, listType)!!
        }
    }
}
