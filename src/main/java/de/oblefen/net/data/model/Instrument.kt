/*
 * Describes one instrument as parsed from JSON by Gson under the SerializedName keys, and made
 * Parcelable through Parcelize; its list field holds groups that in turn contain further
 * Instrument objects.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so JSON keys that are absent keep these values; tradespot is the
 * only field that may be null.
 */
@Parcelize
data class Instrument(
    @SerializedName("BaseData")
    var baseData : BaseData=BaseData(),
    @SerializedName("Facts")
    val facts : List<Fact> = kotlin.collections.emptyList(),
    @SerializedName("List")
    val list : List<InstrumentGroup> = kotlin.collections.emptyList(),
    @SerializedName("IntegrationTags")
    val integrationTags : List<BannerTag> = kotlin.collections.emptyList(),
    @SerializedName("BannerTag")
    val bannerTag : BannerTag = BannerTag(),
    @SerializedName("Tradespot")
    val tradespot : JsonTradespot? = null
): Parcelable
