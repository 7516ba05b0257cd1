/*
 * Maps a chart period, URL and instruments string from capitalized JSON keys; parcelable, with no
 * defaults.
 */
package de.oblefen.net.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChartUrl(
		@SerializedName("Period") val period: Int,
		@SerializedName("Url") val url: String,
		@SerializedName("Instruments") val instruments: String)
	: Parcelable
