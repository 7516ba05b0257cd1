/*
 * Wraps the videos read from the JSON key Videos; only mapUrl and modStamp can change after
 * construction.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

import de.oblefen.net.data.model.JsonVideo

data class JsonVideoList(
    val id: Int,
    @SerializedName("Videos") val videos: List<JsonVideo>,
    var mapUrl: String,
    var modStamp: Long = 0L,
)
