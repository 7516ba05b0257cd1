/*
 * Models one instrument from JSON with its base data, facts and banner tags, plus the mutable
 * modStamp and mapUrl.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName

import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.Fact

/**
 * Since modStamp has a default but the later mapUrl has none, Kotlin callers that skip modStamp
 * must pass mapUrl by name.
 */
data class SearchHistoryInstrument(
        val id: Int,
        @SerializedName("BaseData") val baseData: BaseData,
        @SerializedName("Facts") val facts: List<Fact>,
        @SerializedName("IntegrationTags") val integrationTags: List<BannerTag>,
        @SerializedName("BannerTag") val bannerTag: BannerTag,
        var modStamp: Long = 0L,
        var mapUrl: String
)
