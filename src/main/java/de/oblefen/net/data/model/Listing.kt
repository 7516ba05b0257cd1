/*
 * Describes one listing of an instrument on an exchange: symbol, quote, exchange rate, quote date,
 * currency and logo, as read by Gson. Parcelling writes the seven fields in declaration order, and
 * the creator reads them back in the same order, so both sides must change together.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Listing(
        @SerializedName("Exchange")
        val exchange: String = "",

        @SerializedName("ExchangeSymbol")
        val exchangeSymbol: String = "",

        @SerializedName("Quote")
        val quote: Double = 0.0,

        @SerializedName("ExchangeRate")
        val exchangeRate: Double = 1.0,

        @SerializedName("QuoteDate")
        val quoteDate: String = "",

        @SerializedName("Currency")
        val currency: String = "",

        @SerializedName("ExchangeLogo")
        val exchangeLogo: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exchange)
        parcel.writeString(exchangeSymbol)
        parcel.writeDouble(quote)
        parcel.writeDouble(exchangeRate)
        parcel.writeString(quoteDate)
        parcel.writeString(currency)
        parcel.writeString(exchangeLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Listing> {
        override fun createFromParcel(parcel: Parcel): Listing {
            // Reads five strings and two doubles in exactly the write order. Swapping two string
            // fields here would silently mix their values, and each !! throws if a null string was
            // written.
            return Listing(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Listing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Listing> = Creator()
    }
}
