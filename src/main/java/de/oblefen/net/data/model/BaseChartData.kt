/*
 * Holds one chart series that Gson parses: each entry in data stays a raw JsonArray, and hasOHLC
 * defaults to true.
 */
package de.oblefen.net.data.model

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class BaseChartData(
  @SerializedName(value = "identifier")
  val identifier: String = "",

  @SerializedName(value = "hasPreviousDayClose")
  val hasPreviousDayClose: Boolean = false,

  @SerializedName(value = "hasOHLC")
  val hasOHLC: Boolean = true,

  @SerializedName(value = "data")
  val data: List<JsonArray> = emptyList()
)
