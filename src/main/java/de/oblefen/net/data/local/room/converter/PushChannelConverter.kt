/*
 * Keeps a list of PushChannel in a Room text column as a Gson JSON array. Null and empty lists are
 * written as "", and null or "" read back as an empty list, so readers never return null.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.oblefen.net.data.model.PushChannel

import java.lang.reflect.Type

internal class PushChannelConverter {
    /**
     * Tells Gson the element type PushChannel, which the erased List type alone cannot carry.
     */
    private val listType: Type = object : TypeToken<List<PushChannel>>() {}.type

    @TypeConverter
    fun fromPushChannelList(pushChannels: List<PushChannel>?): String {
        if (pushChannels.isNullOrEmpty()) return ""
        return Gson().toJson(pushChannels, listType)!!
    }

    @TypeConverter
    fun toPushChannelList(value: String?): List<PushChannel> {
        return value?.let {
            Gson().fromJson<List<PushChannel>>(it, listType)
        } ?: emptyList()
    }
}
