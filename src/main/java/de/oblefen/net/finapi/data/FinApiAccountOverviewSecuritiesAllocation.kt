package de.oblefen.net.finapi.data

/**
 * Finapi response to account overview securities-allocation request
 */
data class FinApiAccountOverviewSecuritiesAllocation(
    val paging: Paging?,
    val moneyQuotedSecurities: List<MoneyQuotedSecurity>? = emptyList()
)
