/*
 * JsonTradespot holds one tradespot record as an immutable value and implements Android's
 * Parcelable so it can travel through a Parcel. writeToParcel writes every constructor field in
 * declaration order: plain values directly, each nullable Double or nested object behind an int
 * presence flag, and the referenced list as a size followed by each element.
 * Creator.createFromParcel reads the same sequence back and passes the values to the constructor
 * by position. The write order, the read order and the constructor parameter order must therefore
 * stay identical, and the companion CREATOR field is the entry point Android uses to rebuild
 * instances.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so an instance can be built with no arguments. Nullable Doubles
 * keep "no value" apart from 0.0, while Strings fall back to "" and Longs and Ints to zero, so
 * those fields are never null.
 */
data class JsonTradespot(
        val id: Int = 0,
        val title: String = "",
        val teaser: String = "",
        val text: String = "",
        val absolutCap: Double? = null,
        val issuancePrice: Double? = null,
        val currentPrice: Double? = null,
        val currentPriceCurrency: String = "",
        val priceDate: Long = 0L,
        val delta: Double? = null,
        val omega: Double? = null,
        val floor: Double? = null,
        val leverage: Double? = null,
        val price: Double = 0.0,
        val maturityDate: Long = 0L,
        val highestAmount: Double? = null,
        val maximumYieldPercent: Double? = null,
        val maximumYieldPercentPerAnnum: Double? = null,
        val sidewaysYieldPercentPerAnnum: Double? = null,
        val sidewaysYieldPercent: Double? = null,
        val lowerRangeAbsolute: Double? = null,
        val upperRangeAbsolute: Double? = null,
        val count: Int = 0,
        val issuerCompanyName: String = "",
        val firstUnderlyingIsin: String = "",
        val transactionDateTime: Long = 0L,
        val imageUrl: String = "",
        val feedImageUrl: String = "",
        val imageSource: String = "",
        val author: Tradespotter? = null,
        val transactionType: String = "",
        val transactionTypeId: Int = 0,
        val derivativeType: String = "",
        val referenced: List<JsonTradespot> = emptyList(),
        val quote: BaseData? = null,
        val firstUnderlyingQuote: BaseData? = null,
        val bid: Double? = null,
        val bidCurrency: String = "",
        val ask: Double? = null,
        val askCurrency: String = "",
        val firstStrikeAbsolute: Double? = null,
        val firstStrikeAbsoluteCurrency: String = "",
        val knockoutAbsolute: Double? = null,
        val knockoutAbsoluteCurrency: String = ""
) : Parcelable {

    // Writes a positional layout with no field names, so a reader only makes sense if it consumes
    // values in exactly this sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(teaser)
        parcel.writeString(text)
        // Presence flag pattern: a value of 12.5 is written as int 1 then double 12.5, and null as
        // a lone int 0. The reader must check the flag before it tries to read a double.
        if (absolutCap != null) {
            parcel.writeInt(1)
            parcel.writeDouble(absolutCap)
        } else {
            parcel.writeInt(0)
        }
        if (issuancePrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(issuancePrice)
        } else {
            parcel.writeInt(0)
        }
        if (currentPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(currentPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currentPriceCurrency)
        parcel.writeLong(priceDate)
        if (delta != null) {
            parcel.writeInt(1)
            parcel.writeDouble(delta)
        } else {
            parcel.writeInt(0)
        }
        if (omega != null) {
            parcel.writeInt(1)
            parcel.writeDouble(omega)
        } else {
            parcel.writeInt(0)
        }
        if (floor != null) {
            parcel.writeInt(1)
            parcel.writeDouble(floor)
        } else {
            parcel.writeInt(0)
        }
        if (leverage != null) {
            parcel.writeInt(1)
            parcel.writeDouble(leverage)
        } else {
            parcel.writeInt(0)
        }
        // price is non-nullable, so it is written bare with no flag, unlike the nullable Doubles
        // around it.
        parcel.writeDouble(price)
        parcel.writeLong(maturityDate)
        if (highestAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(highestAmount)
        } else {
            parcel.writeInt(0)
        }
        if (maximumYieldPercent != null) {
            parcel.writeInt(1)
            parcel.writeDouble(maximumYieldPercent)
        } else {
            parcel.writeInt(0)
        }
        if (maximumYieldPercentPerAnnum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(maximumYieldPercentPerAnnum)
        } else {
            parcel.writeInt(0)
        }
        if (sidewaysYieldPercentPerAnnum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(sidewaysYieldPercentPerAnnum)
        } else {
            parcel.writeInt(0)
        }
        if (sidewaysYieldPercent != null) {
            parcel.writeInt(1)
            parcel.writeDouble(sidewaysYieldPercent)
        } else {
            parcel.writeInt(0)
        }
        if (lowerRangeAbsolute != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lowerRangeAbsolute)
        } else {
            parcel.writeInt(0)
        }
        if (upperRangeAbsolute != null) {
            parcel.writeInt(1)
            parcel.writeDouble(upperRangeAbsolute)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(count)
        parcel.writeString(issuerCompanyName)
        parcel.writeString(firstUnderlyingIsin)
        parcel.writeLong(transactionDateTime)
        parcel.writeString(imageUrl)
        parcel.writeString(feedImageUrl)
        parcel.writeString(imageSource)
        // author is written inline through its own writeToParcel rather than writeParcelable, so
        // no class name goes into the parcel. The reader must therefore call Tradespotter.CREATOR
        // directly at this position.
        if (author != null) {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(transactionType)
        parcel.writeInt(transactionTypeId)
        parcel.writeString(derivativeType)
        // The element count comes first, then each nested record in full, and each of those may
        // carry its own referenced list. For example, two referenced items write 2 and then two
        // complete records, so a null count is never written and an empty list writes just 0.
        parcel.writeInt(referenced.size)
        referenced.forEach { it.writeToParcel(parcel, flags) }
        // quote and firstUnderlyingQuote follow the same flag-then-inline scheme, using BaseData's
        // own writeToParcel.
        if (quote != null) {
            parcel.writeInt(1)
            quote.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (firstUnderlyingQuote != null) {
            parcel.writeInt(1)
            firstUnderlyingQuote.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Only the amount is flagged; bidCurrency (and likewise askCurrency and the other currency
        // strings) is always written, even when its amount is null.
        if (bid != null) {
            parcel.writeInt(1)
            parcel.writeDouble(bid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bidCurrency)
        if (ask != null) {
            parcel.writeInt(1)
            parcel.writeDouble(ask)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(askCurrency)
        if (firstStrikeAbsolute != null) {
            parcel.writeInt(1)
            parcel.writeDouble(firstStrikeAbsolute)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firstStrikeAbsoluteCurrency)
        if (knockoutAbsolute != null) {
            parcel.writeInt(1)
            parcel.writeDouble(knockoutAbsolute)
        } else {
            parcel.writeInt(0)
        }
        // This is the final field, so any new field must be appended in the same position here, in
        // the constructor and in createFromParcel.
        parcel.writeString(knockoutAbsoluteCurrency)
    }

    // Returning 0 tells Android that the parcel contents include no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<JsonTradespot> {
        /**
         * Kotlin evaluates call arguments left to right, so each read happens in constructor
         * order, mirroring writeToParcel. The !! on readString holds for parcels written by this
         * class, because the written strings are never null; a parcel carrying a null there throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): JsonTradespot {
            return JsonTradespot(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readDouble(),
                    parcel.readLong(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Tradespotter.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.run {
                        // The size is read before any element, so it matches the count written
                        // ahead of the list in writeToParcel.
                        val size = readInt()
                        // List(size) runs the lambda once per index in order, and each call
                        // consumes one complete nested record through the same CREATOR. A size of
                        // 0 yields an empty list without reading further.
                        List(size) { JsonTradespot.CREATOR.createFromParcel(parcel) }
                    },
                    if (parcel.readInt() != 0) BaseData.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) BaseData.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, which Parcel fills in when
         * it reads typed arrays.
         */
        override fun newArray(size: Int): Array<JsonTradespot?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a public static field on JsonTradespot instead of a companion
    // getter, because Android locates a Parcelable's creator through that static field when
    // unparceling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonTradespot> = Creator()
    }
}
