/*
 * Holds a result string, read from the JSON key "Result", with its map URL and modification
 * timestamp.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

data class UbsIntegration(
    val id: Int?,
    @SerializedName("Result")
    val result: String,
    var mapUrl: String,
    var modStamp: Long = 0
)
