/*
 * Provides Room conversions for basic types. Lists of Int and of String are kept as JSON array
 * text, and Date is kept as its epoch-millisecond Long. The list writers turn null or empty into
 * "", while the list readers turn null into an empty list. Because Gson returns null for empty
 * text, "" also reads back as an empty list. The Date conversions pass null through unchanged in
 * both directions.
 */
package de.oblefen.net.data.local.room.converter

import org.koin.core.component.KoinComponent

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

internal class BaseConverter : KoinComponent {
    @TypeConverter
    fun fromStringToIntList(value: String?): List<Int> {
        // Without this token Gson would parse the numbers as Double, so it is required for the
        // elements to arrive as Int.
        val listType = object : TypeToken<List<Int>>() {}.type
        return value?.let { Gson().fromJson<List<Int>>(it, listType) } ?: emptyList()
    }

    @TypeConverter
    fun fromIntArrayList(list: List<Int>?): String {
        val listType = object : TypeToken<List<Int>>() {}.type
        return if (list.isNullOrEmpty()) "" else Gson().toJson(list, listType)
    }

    @TypeConverter
    fun fromStringToStringList(value: String?): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return value?.let { Gson().fromJson<List<String>>(it, listType) } ?: emptyList()
    }

    @TypeConverter
    fun fromStringArrayList(list: List<String>?): String {
        val listType = object : TypeToken<List<String>>() {}.type
        return if (list.isNullOrEmpty()) "" else Gson().toJson(list, listType)
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // For example, 0 becomes the Date at the Unix epoch, and dateToTimestamp turns that Date
        // back into 0.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
