/*
 * Holds one depot position that Gson fills from JSON keys, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes every constructor field in declaration order.
 * Creator.createFromParcel reads the fields back in that same order and passes them positionally
 * to the constructor, so the two lists must be changed together. Booleans travel as ints and the
 * two dates through writeSerializable. The nested average is preceded by a presence flag.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so the class can also be built with no arguments; the var fields
 * (amount, prices, worth values, percentages, currency, exchange symbol) can be changed after
 * construction.
 */
data class DepotInstrument(

        @SerializedName("ID")
        val id: Int = 0,

        @SerializedName("DepotInstrumentID")
        val depotInstrumentId: Int = 0,

        @SerializedName("Type")
        val type: Int = 0,

        @SerializedName("Name")
        val name: String = "",

        @SerializedName("WKN")
        val wkn: String = "",

        @SerializedName("ISIN")
        val isin: String = "",

        @SerializedName("Amount")
        var amount: String = "",

        @SerializedName("AmountRaw")
        var amountRaw: Double = 0.0,

        @SerializedName("Quote")
        val quote: Double = 0.0,

        @SerializedName("QuoteOriginal")
        val quoteOriginal: Double = 0.0,

        @SerializedName("BuyingPrice")
        var buyingPrice: Double = 0.0,

        @SerializedName("BuyingPriceOriginal")
        var buyingPriceOriginal: Double = 0.0,

        @SerializedName("Worth")
        var worth: Double = 0.0,

        @SerializedName("WorthToday")
        var worthToday: Double = 0.0,

        @SerializedName("WorthAll")
        var worthAll: Double = 0.0,

        @SerializedName("TodayPercent")
        val todayPercent: Double = 0.0,

        @SerializedName("TodayAbsolute")
        val todayAbsolute: Double = 0.0,

        @SerializedName("AllPercent")
        var allPercent: Double = 0.0,

        @SerializedName("AllAbsolute")
        var allAbsolute: Double = 0.0,

        @SerializedName("Currency")
        var currency: String = "",

        @SerializedName("ExchangeSymbol")
        var exchangeSymbol: String = "",

        @SerializedName("BuyingDate")
        val buyingDate: String = "",

        @SerializedName("PushIdentifier")
        val pushIdentifier: String = "",

        @SerializedName("PreviousDayQuote")
        val previousDayQuote: Double = 0.0,

        @SerializedName("LimitsEnabled")
        val limitsEnabled: Boolean = false,

        @SerializedName("BuyingDateRaw")
        val buyingDateRaw: Date? = null,

        @SerializedName("NotificationsEnabled")
        val notificationsEnabled: Boolean = false,

        @SerializedName("Inactive")
        val inactive: Boolean = false,

        @SerializedName("ParentDerivativeTypeId")
        val parentDerivativeTypeId: Int = 0,

        @SerializedName("DerivativeTypeId")
        val derivativeTypeId: Int = 0,

        @SerializedName("valdTypeID")
        val validTypeID: Int = 0,

        @SerializedName("Notes")
        val notes: String = "",

        @SerializedName("DerivativeMaturityDateRaw")
        val derivativeMaturityDateRaw: Date? = null,

        @SerializedName("FundTypeID")
        val fundTypeId: Int = 0,

        @SerializedName("ShareObjectivesAverage")
        val shareObjectiveAverage: ShareObjectiveAverage? = null

) : Parcelable {

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // Any field added, removed or reordered here shifts every later read in createFromParcel,
    // which would silently fill the wrong constructor parameters or fail on a type mismatch.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(depotInstrumentId)
        dest.writeInt(type)
        // Strings are written as they are; the reader asserts each one with !!, so the written
        // value must not be null.
        dest.writeString(name)
        dest.writeString(wkn)
        dest.writeString(isin)
        dest.writeString(amount)
        dest.writeDouble(amountRaw)
        dest.writeDouble(quote)
        dest.writeDouble(quoteOriginal)
        dest.writeDouble(buyingPrice)
        dest.writeDouble(buyingPriceOriginal)
        dest.writeDouble(worth)
        dest.writeDouble(worthToday)
        dest.writeDouble(worthAll)
        dest.writeDouble(todayPercent)
        dest.writeDouble(todayAbsolute)
        dest.writeDouble(allPercent)
        dest.writeDouble(allAbsolute)
        dest.writeString(currency)
        dest.writeString(exchangeSymbol)
        dest.writeString(buyingDate)
        dest.writeString(pushIdentifier)
        dest.writeDouble(previousDayQuote)
        // Booleans become 1 or 0; the reader turns any nonzero int back into true, so 1 gives true
        // and 0 gives false.
        dest.writeInt(if (limitsEnabled) 1 else 0)
        // Nullable dates go through writeSerializable, and the reader casts the result to Date?,
        // so a null date reads back as null.
        dest.writeSerializable(buyingDateRaw)
        dest.writeInt(if (notificationsEnabled) 1 else 0)
        dest.writeInt(if (inactive) 1 else 0)
        dest.writeInt(parentDerivativeTypeId)
        dest.writeInt(derivativeTypeId)
        dest.writeInt(validTypeID)
        dest.writeString(notes)
        dest.writeSerializable(derivativeMaturityDateRaw)
        dest.writeInt(fundTypeId)

        // A leading int flags whether the nested average follows: 0 means absent and nothing more
        // is written, while 1 is followed by the object's own fields; the reader checks for 0
        // before reading anything further.
        if (shareObjectiveAverage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields are written by the object's own writeToParcel and read back
            // through the parcelize creator for ShareObjectiveAverage, so both sides must use the
            // same layout.
            shareObjectiveAverage.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepotInstrument> = Creator()
    }

    class Creator : Parcelable.Creator<DepotInstrument> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them and passes them to the
         * constructor positionally rather than by name.
         */
        override fun createFromParcel(resource: Parcel) = with(resource) {
            DepotInstrument(
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readDouble(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readDouble(),
                readInt() != 0,
                readSerializable() as Date?,
                readInt() != 0,
                readInt() != 0,
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readSerializable() as Date?,
                readInt(),
                if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ShareObjectiveAverage>().createFromParcel(this)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for example three nulls for a
         * size of 3.
         */
        override fun newArray(size: Int) = arrayOfNulls<DepotInstrument?>(size)
    }
}
