/*
 * Holds one video entry as Gson reads it from JSON: each capitalized key maps to one field, and a
 * missing key leaves that field's default.
 */
package de.oblefen.net.data.model

import com.google.gson.annotations.SerializedName

data class JsonVideo(
    @SerializedName("Date")
    val date: Long = 0L,
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("Topic")
    val topic: String = "",
    @SerializedName("ISIN")
    val isin: String = "",
    @SerializedName("VideoNr")
    val videoNr: Int = 0,
    @SerializedName("VideoURL")
    val videoUrl: String = "",
    @SerializedName("ImageURL")
    val imageUrl: String = ""
)
