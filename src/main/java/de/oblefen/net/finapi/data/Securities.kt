/*
 * Bundles errors with both money-quoted and percentage-quoted securities.
 */
package de.oblefen.net.finapi.data

/**
 * Each list defaults to empty when not passed.
 */
data class Securities(
    val errors: List<Error> = emptyList(),
    val moneyQuotedSecurities: List<MoneyQuotedSecurity> = emptyList(),
    val percentageQuotedSecurities: List<PercentageQuotedSecurity> = emptyList()
)
