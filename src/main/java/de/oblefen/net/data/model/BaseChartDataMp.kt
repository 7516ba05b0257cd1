/*
 * Holds one chart data point that Gson fills from capitalized JSON keys; absent keys leave zero or
 * an empty date.
 */
package de.oblefen.net.data.model

import com.google.gson.annotations.SerializedName

data class BaseChartDataMp (
		@SerializedName("Close") val close: Float = 0F,
		@SerializedName("Open") var open: Float = 0F,
		@SerializedName("High") val high: Float = 0F,
		@SerializedName("Low") val low: Float = 0F,
		@SerializedName("Volume") val volume: Float = 0F,
		@SerializedName("Date") val date: String = "")
