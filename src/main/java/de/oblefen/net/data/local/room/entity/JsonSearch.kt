/*
 * Models one search result set from JSON; pk, mapUrl and modStamp have no annotation, so their
 * property names serve as the keys.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

import de.oblefen.net.data.model.InstrumentGroup

data class JsonSearch(
    val pk: Int,
    @SerializedName("Term") val term: String,
    @SerializedName("Results") val results: List<InstrumentGroup>,
    var mapUrl: String,
    var modStamp: Long = 0L,
)
