/*
 * Holds one depot record: its holdings, paging, errors and several current, entry, previous, daily
 * and overall totals and percentages, with defaults for nearly every field.
 */
package de.oblefen.net.finapi.data

/**
 * Only id and name must be supplied. blurValue is the single mutable property and is marked
 * transient, so serializers that honor transient fields leave it out, though it still counts in
 * equals and copy.
 */
data class FinApiDepot(
    val accountNumber: String = "",
    val bankConnection: FinApiBank? = null,
    val currentTotal: Total? = null,
    val entryTotal: Total? = null,
    val errors: List<Error> = emptyList(),
    val iban: String? = "",
    val id: Int,
    val isNew: Boolean = false,
    val lastUpdated: String = "",
    val name: String,
    val paging: Paging? = null,
    val previousTotal: Total? = null,
    val securities: Securities? = null,
    val securitiesCount: Int = 0,
    val securitiesInTotalCount: Int = 0,
    val status: String = "",
    val totalDailyProfit: Total? = null,
    val totalDailyProfitPercent: Double = 0.0,
    val totalProfit: Total? = null,
    val totalProfitPercent: Double = 0.0,
    val logoUrl:String = "",
    val todayPerformancePercentage:Double = 0.0,
    val todayPerformanceAbsolute: Total? = null,
    @Transient var blurValue: Boolean = false
)
