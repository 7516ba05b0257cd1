/*
 * Holds a depot that Gson fills from capitalized JSON keys: totals, today's change and counts of
 * positive, neutral and negative products. Absent keys leave zero or empty defaults.
 */
package de.oblefen.net.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Depot(
		@SerializedName("DepotCurrency") val depotCurrency: String = "",
		@SerializedName("ID") var id: Int = 0,
		@SerializedName("Name") val name: String = "",
		@SerializedName("Type") val type: Int = 0,
		@SerializedName("AllPercent") var allPercent: Double = 0.0,
		@SerializedName("AllAbsolute") var allAbsolute: Double = 0.0,
		@SerializedName("AllValue") var allValue: Double = 0.0,
		@SerializedName("BuyingPrice") var buyingPrice: Double = 0.0,
		@SerializedName("ProductsPositive") val productsPositive: Int = 0,
		@SerializedName("ProductsNeutral") val productsNeutral: Int = 0,
		@SerializedName("ProductsNegative") val productsNegative: Int = 0,
		@SerializedName("TodayPercent") var todayPercent: Double = 0.0,
		@SerializedName("TodayAbsolute") var todayAbsolute: Double = 0.0)
	: Parcelable {

	/**
	 * Returns only the name, so string conversion shows the depot's name instead of every field.
	 */
	override fun toString(): String {
		return name
	}
}
