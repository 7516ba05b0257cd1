/*
 * Describes one listing of a security on an exchange, read by Gson and Parcelable; exchange and
 * exchangeSymbol have no defaults, exchangeRate defaults to 1.0 and quoteDate stays an unparsed
 * string.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeListing(
    @SerializedName("ExchangeId") val exchangeId: Int = 0,
    @SerializedName("Currency") val currency: String? = null,
    @SerializedName("Exchange") val exchange: String,
    @SerializedName("ExchangeLogo") val exchangeLogo: String? = null,
    @SerializedName("ExchangeRate") val exchangeRate: Double = 1.0,
    @SerializedName("ExchangeSymbol") val exchangeSymbol: String,
    @SerializedName("Quote") val quote: Double = 0.0,
    @SerializedName("QuoteDate") val quoteDate: String = "",
): Parcelable
