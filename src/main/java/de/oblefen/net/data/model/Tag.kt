/*
 * Carries a section name with its banner tags, specials and related strings, parsed by Gson from
 * capitalized keys.
 */
package de.oblefen.net.data.model

import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty and lists default to emptyList.
 */
data class Tag(
    @SerializedName("Section") val section: String = "",
    @SerializedName("BannerTags") val bannerTags: List<BannerTag> = emptyList(),
    @SerializedName("ContentAdUrl") val contentAdUrl: String = "",
    @SerializedName("IvwTag") val ivwTag: String = "",
    @SerializedName("Specials") val specials: List<BannerSpecial> = emptyList(),
)
