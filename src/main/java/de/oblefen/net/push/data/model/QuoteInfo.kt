/*
 * Holds one quote's values in a mutable data class whose properties all default to null, so an
 * empty instance can be built and filled field by field. It satisfies IQuoteInfo with one accessor
 * per property, and each accessor returns its field unchanged.
 */
package de.oblefen.net.push.data.model

import java.util.Date

/**
 * equals, hashCode and copy are generated from all 21 constructor properties, so changing a var
 * after using the object as a hash key changes its hash.
 */
data class QuoteInfo(
    var instrumentType: Int? = null,
    var bid: Double? =  null,
    var ask: Double?  = null,
    var last: Double?  = null,
    var absolute: Double?  = null,
    var percent: Double?  = null,
    var previousDayQuote: Double?  = null,
    var quoteDate: Long?  = null,
    var maturityDate: String? = null,
    var pushIdentifier: String?  = null,
    var identifier: String?  = null,
    var absoluteToPreviousQuote: Double?  = null,
    var quoteDateRaw: Date? = null,
    var maturityDateRaw: Date? = null,
    var currency: String? = null,
    var valueDivider: Double? = null,
    var valueMultiplier: Double? = null,
    var officialQuoteValue: Double? = null,
    var officialQuoteDate: Long? = null,
    var officialQuotePercent: Double? = null,
    var officialQuoteAbsolute: Double? = null
) : IQuoteInfo {

    /**
     * Kotlin allows a function to share its property's name, and each accessor returns null for a
     * field that was never set.
     */
    override fun instrumentType(): Int? = instrumentType

    override fun bid(): Double? = bid

    override fun ask(): Double? = ask

    override fun last(): Double? = last

    override fun absolute(): Double? = absolute

    override fun percent(): Double? = percent

    override fun previousDayQuote(): Double? = previousDayQuote

    /**
     * quoteDate and quoteDateRaw are separate fields, and nothing here keeps them in sync.
     */
    override fun quoteDate(): Long? = quoteDate

    override fun maturityDate(): String? = maturityDate

    override fun pushIdentifier(): String? = pushIdentifier

    override fun identifier(): String? = identifier

    override fun absoluteToPreviousQuote(): Double? = absoluteToPreviousQuote

    override fun quoteDateRaw(): Date? = quoteDateRaw

    override fun maturityDateRaw(): Date? = maturityDateRaw

    override fun currency(): String? = currency

    /**
     * The divider and multiplier are only stored, and no scaling is applied to the other values
     * here.
     */
    override fun valueDivider(): Double? = valueDivider

    override fun valueMultiplier(): Double? = valueMultiplier

    override fun officialQuoteValue(): Double? = officialQuoteValue

    override fun officialQuoteDate(): Long? = officialQuoteDate

    override fun officialQuotePercent(): Double? = officialQuotePercent

    override fun officialQuoteAbsolute(): Double? = officialQuoteAbsolute
}
