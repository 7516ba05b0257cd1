/*
 * Holds the BaseChartDataMp list, which Gson reads from the data key, with mutable mapUrl and
 * modStamp beside it.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.BaseChartDataMp

data class ChartDataForMp(
    var mapUrl: String,
    @SerializedName("data")
    var instruments: List<BaseChartDataMp>,
    var modStamp: Long = 0,
)
