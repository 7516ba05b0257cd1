/*
 * Holds one banner entry for Gson parsing: each annotated field is read from the JSON key named in
 * its SerializedName, while modStamp and mapUrl are var and can change after construction.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

data class BannerSpecial(
    val id: Int,
    @SerializedName("AnalyticsTag")
    val analyticsTag: Int,
    @SerializedName("BannerImageUrl")
    val imageUrl: String,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Url5g")
    val bannerImageUrl2: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("LogoImageUrl")
    val logoImageUrl: String,
    @SerializedName("LogoImageUrlDarkMode")
    val logoImageUrlDarkMode: String,
    var modStamp: Long = 0,
    var mapUrl: String,
)
