/*
 * Converts one JsonTradespot, or a list of them, to and from Gson JSON text for Room, writing null
 * or empty input as an empty string.
 */
package de.oblefen.net.data.local.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.oblefen.net.data.model.JsonTradespot
import java.lang.reflect.Type

class TradespotConverter {
    private val listType: Type = object : TypeToken<List<JsonTradespot>>() {}.type

    @TypeConverter
    fun fromTradespot(tradespot: JsonTradespot?): String {
        // Null writes an empty string, which toTradespot reads back as a default object.
        return tradespot?.let { Gson().toJson(tradespot, JsonTradespot::class.java) } ?: ""
    }

    @TypeConverter
    fun fromTradespotList(keyValues: List<JsonTradespot>?): String {
        return if (!keyValues.isNullOrEmpty()) {
            Gson().toJson(keyValues, listType)
        } else {
            ""
        }
    }

    @TypeConverter
    fun toTradespot(value: String?): JsonTradespot {
        // A null or empty column reads back as a default JsonTradespot() instead of null.
        return if (value.isNullOrEmpty()) JsonTradespot() else Gson().fromJson(value, JsonTradespot::class.java)
    }

    @TypeConverter
    fun toTradespotList(value: String?): List<JsonTradespot> {
        // A null list column gives an empty list.
        return value?.let { Gson().fromJson(it, listType) } ?: emptyList()
    }
}
