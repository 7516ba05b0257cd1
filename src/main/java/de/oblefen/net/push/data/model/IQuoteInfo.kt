/*
 * Declares the read-only accessors a quote holder provides, covering prices, changes, dates,
 * currency, identifiers and value scaling factors.
 */
package de.oblefen.net.push.data.model

import java.util.Date

/**
 * Basic methods each quote data holding class must have
 */
interface IQuoteInfo {

    /**
     * Every accessor may return null, so callers must handle a missing price or date; some dates
     * appear both as a Date and as a Long or String.
     */
    fun pushIdentifier(): String?
    fun bid(): Double?
    fun last(): Double?
    fun ask(): Double?
    fun previousDayQuote(): Double?
    fun quoteDateRaw(): Date?
    fun quoteDate(): Long?
    fun percent(): Double?
    fun absolute(): Double?
    fun absoluteToPreviousQuote(): Double?
    fun instrumentType(): Int?
    fun identifier(): String?
    fun officialQuoteValue(): Double?
    fun officialQuotePercent(): Double?
    fun officialQuoteAbsolute(): Double?
    fun officialQuoteDate(): Long?
    fun currency(): String?
    fun maturityDateRaw(): Date?
    fun maturityDate(): String?
    fun valueMultiplier(): Double?
    fun valueDivider(): Double?
}
