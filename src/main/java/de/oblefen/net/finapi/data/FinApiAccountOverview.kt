/*
 * Summarises an account's depot count, balance, and overall and today's performance.
 */
package de.oblefen.net.finapi.data

/**
 * Totals default to null, but percentages default to 0.0.
 */
data class FinApiAccountOverview(
    val depotCount: Int = 0,
    val totalBalance: Total? = null,
    val totalPerformanceAbsolute: Total? = null,
    val totalPerformancePercentage: Double? = 0.0,
    val todayPerformanceAbsolute: Total? = null,
    val todayPerformancePercentage: Double? = 0.0
)
