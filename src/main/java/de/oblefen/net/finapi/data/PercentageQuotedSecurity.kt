/*
 * Models one percentage-quoted security as an immutable value holding quotes, profits and
 * identifiers.
 */
package de.oblefen.net.finapi.data

/**
 * Money values are nullable Totals, quotes and percentages are plain Doubles, and only wkn has a
 * default, the empty string.
 */
data class PercentageQuotedSecurity(
    val currentQuote: Double,
    val currentValue: Total?,
    val dailyProfit: Total?,
    val dailyProfitPercent: Double,
    val entryQuote: Double,
    val entryValue: Total?,
    val id: Int,
    val instrumentType: String,
    val isin: String,
    val name: String,
    val nominal: Total?,
    val previousQuote: Double,
    val previousValue: Total?,
    val profit: Total?,
    val profitPercent: Double,
    val sortingIndex: Int,
    val telekursTuple: String,
    val wkn: String = ""
)
