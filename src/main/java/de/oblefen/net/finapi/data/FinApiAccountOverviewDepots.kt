/*
 * Pairs paging details with one page of depots, empty by default.
 */
package de.oblefen.net.finapi.data

data class FinApiAccountOverviewDepots(
    val paging: Paging,
    val depots: List<FinApiDepot> = emptyList()
)
