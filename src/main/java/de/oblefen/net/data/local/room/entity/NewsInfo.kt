/*
 * Models one news item read from JSON, pairing its text, image and link fields with the instrument
 * groups under the key List.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

import de.oblefen.net.data.model.InstrumentGroup

import java.util.Date

/**
 * Gson matches keys case-sensitively, so headline must arrive in lowercase while most other keys
 * start uppercase; date, mapUrl and modStamp use their property names, and dateRaw may be null.
 */
data class NewsInfo(
    @SerializedName("ID") val id: Int,
    val date: Long,
    @SerializedName("headline") val headline: String,
    @SerializedName("SubHeadline") val subHeadline: String,
    @SerializedName("ImageUrl") val imageUrl: String,
    @SerializedName("Teaser") val teaser: String,
    @SerializedName("PublishFrom") val publishFrom: Long,
    @SerializedName("List") val list: List<InstrumentGroup>,
    @SerializedName("DeepLink") val deepLink: String,
    @SerializedName("ExternalUrl") val externalUrl: String,
    @SerializedName("DateRaw") val dateRaw: Date?,
    @SerializedName("Author") val author: String,
    @SerializedName("Ressort") val ressort: Int,
    @SerializedName("IsProNews") val isProNews: Boolean,
    var mapUrl: String,
    var modStamp: Long = 0L,
)
