/*
 * Holds one security position's quotes, values, profits and identifiers as a data class whose
 * fields are read-only except blurValue.
 */
package de.oblefen.net.finapi.data

/**
 * isHeader and blurValue are JVM-transient fields, so transient-aware serialization skips them;
 * wkn is an empty string only when a caller omits it.
 */
data class MoneyQuotedSecurity(
    val currentQuote: Total?,
    val currentValue: Total?,
    val dailyProfit: Total?,
    val dailyProfitPercent: Double,
    val entryQuote: Total?,
    val entryValue: Total?,
    val id: Int,
    val instrumentId: Int?,
    val instrumentType: String?,
    val isin: String?,
    val name: String,
    val previousQuote: Total?,
    val previousValue: Total?,
    val profit: Total?,
    val profitPercent: Double,
    val quantity: Double,
    val sortingIndex: Int,
    val telekursTuple: String,
    val wkn: String? = "",

    @Transient val isHeader: Boolean = false,
    @Transient var blurValue: Boolean = false
)
