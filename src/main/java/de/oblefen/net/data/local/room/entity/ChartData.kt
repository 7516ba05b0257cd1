/*
 * Holds the instrument list Gson reads from the instruments key, with mutable mapUrl and modStamp
 * beside it.
 */
package de.oblefen.net.data.local.room.entity

import com.google.gson.annotations.SerializedName
import de.oblefen.net.data.model.BaseChartData

data class ChartData(
    var mapUrl: String,
    @SerializedName("instruments")
    val instruments: List<BaseChartData>,
    var modStamp: Long = 0,
)
