/*
 * Holds one instrument's quote snapshot whose fields Gson fills from the capitalised keys in
 * @SerializedName, with a default for any key that is absent. Other code reads it through the
 * IQuoteInfo getters, most of which turn a zero or empty placeholder into null. The object is
 * passed between Android components as a Parcelable: writeToParcel writes every field as a flat
 * sequence of primitives, and Creator reads them back in exactly the same order. Any change to the
 * fields has to be made in the constructor, writeToParcel and createFromParcel together.
 */
package de.oblefen.net.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.oblefen.net.push.data.model.IQuoteInfo
import app.solremex.NumberFormatUtils
import java.util.Date

@Suppress("unused")
data class BaseData(
    @SerializedName("ID")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Identifier")
    val identifier: String = "",
    @SerializedName("ISIN")
    var isin: String = "",
    @SerializedName("PushIdentifier")
    var pushIdentifier: String = "",
    @SerializedName("QuoteDate")
    var quoteDate: Long = 0,
    @SerializedName("Ask")
    val ask: Double = 0.toDouble(),
    @SerializedName("Last")
    val last: Double = 0.toDouble(),
    @SerializedName("PreviousDayQuote")
    var previousDayQuote: Double = 0.toDouble(),
    @SerializedName("Percent")
    var percent: Double = 0.toDouble(),
    @SerializedName("Absolute")
    var absolute: Double = 0.toDouble(),
    @SerializedName("ValueMultiplier")
    val valueMultiplier: Double = 0.toDouble(),
    @SerializedName("ValueDivider")
    val valueDivider: Double = 0.toDouble(),
    @SerializedName("Bid")
    var bid: Double = 0.toDouble(),
    @SerializedName("Currency")
    var currency: String = "",
    @SerializedName("Valor")
    val valor: String = "",
    @SerializedName("Exchange")
    var exchange: String = "",
    @SerializedName("InstrumentType")
    var instrumentType: Int = 0,
    @SerializedName("DeepLink")
    var deepLink: String = "",
    @SerializedName("PushNewsEnabled")
    val pushNewsEnabled: Int = 0,
    @SerializedName("Tag")
    val tag: Int = 0,
    @SerializedName("Wkn")
    val wkn: String = "",
    @SerializedName("ChartUrls")
    var chartUrls: List<ChartUrl> = emptyList(),
    @SerializedName("ContentAdUrl")
    val contentAdUrl: String = "",
    @SerializedName("LimitsEnabled")
    val limitsEnabled: Boolean = false,
    @SerializedName("TradeState")
    val tradeState: Int = 0,
    @SerializedName("QuoteDateRaw")
    val quoteDateRaw: Date? = null,
    @SerializedName("ParentDerivativeTypeId")
    val parentDerivativeTypeId: Int = 0,
    @SerializedName("DerivativeTypeId")
    val derivativeTypeId: Int = 0,
    @SerializedName("FundTypeID")
    val fundTypeId: Int = 0,
    @SerializedName("UnderlyingISIN")
    val underlyingIsin: String = "",
    @SerializedName("MaturityDate")
    val maturityDate: String = "",
    @SerializedName("MaturityDateRaw")
    val maturityDateRaw: Date? = null,
    @SerializedName("OfficialQuoteValue")
    val officialQuoteValue: Double = 0.toDouble(),
    @SerializedName("OfficialQuoteDate")
    val officialQuoteDate: Long = 0,
    @SerializedName("OfficialQuotePercent")
    val officialQuotePercent: Double = 0.toDouble(),
    @SerializedName("OfficialQuoteAbsolute")
    val officialQuoteAbsolute: Double = 0.toDouble(),
    @SerializedName("Extra")
    val extra: String = "",
    @SerializedName("SecondaryQuotePreviousDay")
    val secondaryQuotePreviousDay: Double = 0.toDouble(),
    @SerializedName("SecondaryBid")
    val secondaryBid: Double = 0.toDouble(),
    @SerializedName("SecondaryPercent")
    val secondaryPercent: Double = 0.toDouble(),
    @SerializedName("SecondaryAbsolute")
    val secondaryAbsolute: Double = 0.toDouble(),
    @SerializedName("SecondaryCurrency")
    val secondaryCurrency: String = "",
    @SerializedName("SecondaryExchange")
    val secondaryExchange: String = "",
    @SerializedName("SecondaryExchangeName")
    val secondaryExchangeName: String = "",
    @SerializedName("SecondaryQuoteDate")
    val secondaryQuoteDate: Long = 0,
    @SerializedName("SecondaryPushIdentifier")
    val secondaryPushIdentifier: String = "",
    @SerializedName("MarketState")
    val marketState: Int = -1,
    @SerializedName("MarketStateCaption")
    val marketStateCaption: String = "",
    @SerializedName("SecondaryMarketState")
    val secondaryMarketState: Int = -1,
    @SerializedName("SecondaryMarketStateCaption")
    val secondaryMarketStateCaption: String = "",
    @SerializedName("TrackingLink")
    val trackingLink: String = "",
    @SerializedName("IsZeroTradeable")
    val isZeroTradeable: Boolean = false,
    var absoluteToPreviousQuote: Double = 0.0
) : Parcelable, IQuoteInfo {

    // The IQuoteInfo getters share one convention: a stored 0.0 is reported as null. A genuine
    // zero change, such as absolute = 0.0 on an unchanged price, is therefore indistinguishable
    // from a missing value to callers.
    override fun absolute(): Double? {
        return if (absolute == 0.0) null else absolute
    }

    override fun absoluteToPreviousQuote(): Double? {
        return if (absoluteToPreviousQuote == 0.0) null else absoluteToPreviousQuote
    }

    override fun ask(): Double? {
        return if (ask == 0.0) null else ask
    }

    override fun bid(): Double? {
        return if (bid == 0.0) null else bid
    }

    override fun currency(): String? {
        // The euro-sign replacement is applied only on read. The stored currency field, and the
        // value written to the parcel, keep the raw text.
        return if (currency.isEmpty()) null else NumberFormatUtils.replaceEuroSign(currency)
    }

    override fun identifier(): String? {
        return if (identifier.isEmpty()) null else identifier
    }

    // An instrumentType of 0, which is also the default when the key is absent, is reported as
    // null.
    override fun instrumentType(): Int? {
        return if (instrumentType == 0) null else instrumentType
    }

    override fun last(): Double? {
        return if (last == 0.0) null else last
    }

    override fun maturityDate(): String? {
        return if (maturityDate.isEmpty()) null else maturityDate
    }

    // Both Date fields pass through unchanged, so they are null only when the key was missing or
    // the parcel held null.
    override fun maturityDateRaw(): Date? {
        return maturityDateRaw
    }

    override fun officialQuoteAbsolute(): Double? {
        return if (officialQuoteAbsolute == 0.0) null else officialQuoteAbsolute
    }

    // A zero timestamp is treated as "no official quote date".
    override fun officialQuoteDate(): Long? {
        return if (officialQuoteDate == 0L) null else officialQuoteDate
    }

    override fun officialQuotePercent(): Double? {
        return if (officialQuotePercent == 0.0) null else officialQuotePercent
    }

    override fun officialQuoteValue(): Double? {
        return if (officialQuoteValue == 0.0) null else officialQuoteValue
    }

    override fun percent(): Double? {
        return if (percent == 0.0) null else percent
    }

    override fun previousDayQuote(): Double? {
        return if (previousDayQuote == 0.0) null else previousDayQuote
    }

    override fun pushIdentifier(): String? {
        return if (pushIdentifier.isEmpty()) null else pushIdentifier
    }

    // Unlike officialQuoteDate, quoteDate has no zero check. A missing quote date reaches callers
    // as 0L, not null.
    override fun quoteDate(): Long? {
        return quoteDate
    }

    override fun quoteDateRaw(): Date? {
        return quoteDateRaw
    }

    // Because of the zero check, a 0.0 divider or multiplier is never handed to callers as a
    // number. For example, valueDivider = 0.0 yields null.
    override fun valueDivider(): Double? {
        return if (valueDivider == 0.0) null else valueDivider
    }

    override fun valueMultiplier(): Double? {
        return if (valueMultiplier == 0.0) null else valueMultiplier
    }

    // The write order here is the wire format. createFromParcel reads positionally with no field
    // tags, so inserting, removing or reordering a single write shifts every later read onto the
    // wrong field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(identifier)
        dest.writeString(isin)
        dest.writeString(pushIdentifier)
        dest.writeLong(quoteDate)
        dest.writeDouble(ask)
        dest.writeDouble(last)
        dest.writeDouble(previousDayQuote)
        dest.writeDouble(percent)
        dest.writeDouble(absolute)
        dest.writeDouble(valueMultiplier)
        dest.writeDouble(valueDivider)
        dest.writeDouble(bid)
        dest.writeString(currency)
        dest.writeString(valor)
        dest.writeString(exchange)
        dest.writeInt(instrumentType)
        dest.writeString(deepLink)
        dest.writeInt(pushNewsEnabled)
        dest.writeInt(tag)
        dest.writeString(wkn)
        // The list is length-prefixed: the count goes first, then each ChartUrl writes itself
        // inline with no separator. For example, two URLs produce the int 2 followed by both
        // ChartUrl payloads, and an empty list writes just 0.
        dest.writeInt(chartUrls.size)
        for (chartUrl in chartUrls) {
            chartUrl.writeToParcel(dest, flags)
        }
        dest.writeString(contentAdUrl)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and decoded with != 0.
        dest.writeInt(if (limitsEnabled) 1 else 0)
        dest.writeInt(tradeState)
        // writeSerializable accepts null, so an absent raw date round-trips as null and is cast
        // back to Date? on read.
        dest.writeSerializable(quoteDateRaw)
        dest.writeInt(parentDerivativeTypeId)
        dest.writeInt(derivativeTypeId)
        dest.writeInt(fundTypeId)
        dest.writeString(underlyingIsin)
        dest.writeString(maturityDate)
        dest.writeSerializable(maturityDateRaw)
        dest.writeDouble(officialQuoteValue)
        dest.writeLong(officialQuoteDate)
        dest.writeDouble(officialQuotePercent)
        dest.writeDouble(officialQuoteAbsolute)
        dest.writeString(extra)
        dest.writeDouble(secondaryQuotePreviousDay)
        dest.writeDouble(secondaryBid)
        dest.writeDouble(secondaryPercent)
        dest.writeDouble(secondaryAbsolute)
        dest.writeString(secondaryCurrency)
        dest.writeString(secondaryExchange)
        dest.writeString(secondaryExchangeName)
        dest.writeLong(secondaryQuoteDate)
        dest.writeString(secondaryPushIdentifier)
        dest.writeInt(marketState)
        dest.writeString(marketStateCaption)
        dest.writeInt(secondaryMarketState)
        dest.writeString(secondaryMarketStateCaption)
        dest.writeString(trackingLink)
        // This uses the same 1/0 encoding as limitsEnabled.
        dest.writeInt(if (isZeroTradeable) 1 else 0)
        // absoluteToPreviousQuote is written last and must stay the final read in
        // createFromParcel.
        dest.writeDouble(absoluteToPreviousQuote)
    }

    // Returning 0 declares that the parcel contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a BaseData by reading each value in the order writeToParcel wrote it. Named
    // arguments make that order easy to compare line by line.
    class Creator : Parcelable.Creator<BaseData> {
        override fun createFromParcel(parcel: Parcel): BaseData {
            // Every String field was written from a non-null value, so the !! after readString
            // holds while writer and reader stay aligned. A read that lands on the wrong position
            // fails or yields a wrong value. The chart list reads its count first, then calls
            // ChartUrl's own creator, looked up through parcelableCreator, that many times in
            // order. A count of 0 gives an empty list.
            return BaseData(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                identifier = parcel.readString()!!,
                isin = parcel.readString()!!,
                pushIdentifier = parcel.readString()!!,
                quoteDate = parcel.readLong(),
                ask = parcel.readDouble(),
                last = parcel.readDouble(),
                previousDayQuote = parcel.readDouble(),
                percent = parcel.readDouble(),
                absolute = parcel.readDouble(),
                valueMultiplier = parcel.readDouble(),
                valueDivider = parcel.readDouble(),
                bid = parcel.readDouble(),
                currency = parcel.readString()!!,
                valor = parcel.readString()!!,
                exchange = parcel.readString()!!,
                instrumentType = parcel.readInt(),
                deepLink = parcel.readString()!!,
                pushNewsEnabled = parcel.readInt(),
                tag = parcel.readInt(),
                wkn = parcel.readString()!!,
                chartUrls = (0 until parcel.readInt()).map { kotlinx.parcelize.parcelableCreator<ChartUrl>().createFromParcel(parcel) },
                contentAdUrl = parcel.readString()!!,
                limitsEnabled = parcel.readInt() != 0,
                tradeState = parcel.readInt(),
                quoteDateRaw = parcel.readSerializable() as Date?,
                parentDerivativeTypeId = parcel.readInt(),
                derivativeTypeId = parcel.readInt(),
                fundTypeId = parcel.readInt(),
                underlyingIsin = parcel.readString()!!,
                maturityDate = parcel.readString()!!,
                maturityDateRaw = parcel.readSerializable() as Date?,
                officialQuoteValue = parcel.readDouble(),
                officialQuoteDate = parcel.readLong(),
                officialQuotePercent = parcel.readDouble(),
                officialQuoteAbsolute = parcel.readDouble(),
                extra = parcel.readString()!!,
                secondaryQuotePreviousDay = parcel.readDouble(),
                secondaryBid = parcel.readDouble(),
                secondaryPercent = parcel.readDouble(),
                secondaryAbsolute = parcel.readDouble(),
                secondaryCurrency = parcel.readString()!!,
                secondaryExchange = parcel.readString()!!,
                secondaryExchangeName = parcel.readString()!!,
                secondaryQuoteDate = parcel.readLong(),
                secondaryPushIdentifier = parcel.readString()!!,
                marketState = parcel.readInt(),
                marketStateCaption = parcel.readString()!!,
                secondaryMarketState = parcel.readInt(),
                secondaryMarketStateCaption = parcel.readString()!!,
                trackingLink = parcel.readString()!!,
                isZeroTradeable = parcel.readInt() != 0,
                absoluteToPreviousQuote = parcel.readDouble(),
            )
        }

        /**
         * The framework calls this to size arrays of parcelled BaseData, and the slots start as
         * null.
         */
        override fun newArray(size: Int): Array<BaseData?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static field named CREATOR on Parcelable classes when unparcelling.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseData> = Creator()
    }
}
