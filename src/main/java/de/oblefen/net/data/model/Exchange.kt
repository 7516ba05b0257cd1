/*
 * Holds one trading venue's quote for a security, read from JSON through Gson's SerializedName
 * keys and Parcelable for Android bundles; Exchanges wraps a list of these.
 */
package de.oblefen.net.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Exchange(
        @SerializedName("Bid") var bid: Double = 0.0,
        @SerializedName("Ask") var ask: Double = 0.0,
        @SerializedName("Percent") var percent: Double = 0.0,
        @SerializedName("Absolute") var absolute: Double = 0.0,
        @SerializedName("PushIdentifier") var pushIdentifier: String = "",
        @SerializedName("Exchange") var exchange: String = "",
        @SerializedName("Currency") var currency: String = "",
        @SerializedName("ExchangeName") var exchangeName: String = "",
        @SerializedName("ChartUrls") var chartUrls: List<ChartUrl> = listOf(),
        @SerializedName("QuoteTimeRaw") var quoteTimeRaw: Date? = null
) : Parcelable {

    /**
     * String conversion yields only the venue name, which is empty when the JSON had none.
     */
    override fun toString(): String {
        return this.exchangeName
    }

}
