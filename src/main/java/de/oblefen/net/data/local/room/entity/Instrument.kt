/*
 * Holds one instrument read by Gson from JSON with capitalized keys, plus the locally kept
 * modStamp and mapUrl.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.JsonTradespot

/**
 * modStamp and mapUrl are mutable and carry no JSON name, so they can be set after parsing.
 */
data class Instrument(
    val id: Int,
    @SerializedName("BaseData") val baseData: BaseData,
    @SerializedName("Facts") val facts: List<Fact>,
    @SerializedName("IntegrationTags") val integrationTags: List<BannerTag>,
    @SerializedName("BannerTag") val bannerTag: BannerTag,
    var modStamp: Long = 0,
    var mapUrl: String,
    @SerializedName("Tradespot") val tradespot: JsonTradespot? = null
)
