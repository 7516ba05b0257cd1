package app.depot

import android.view.View

/**
 * Toggles a watchlist section's sort between ascending and descending for the column picked by
 * [sortMode]: 0 name, 1 today performance, 2 overall amount, 3 overall performance, 4 quote.
 */
class SortOptionClickListener(
    private val sortKey: String,
    private val settings: DepotOverviewSettings,
    private val depotId: String,
    private val sortMode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val (order, stored) = when (sortMode) {
            0 -> "name" to "NAME"
            1 -> "todayPerformance" to "PERF_TODAY"
            2 -> "allAmount" to "AMOUNT_ALL"
            3 -> "allPerformance" to "PERF_ALL"
            else -> "quoteToday" to "QUOTE_TODAY"
        }
        // Only the column's exact ascending key switches to descending; any other key starts the
        // column ascending. The live entry order and the order saved under depotId change together.
        if (sortKey == "$order-asc") {
            settings.ledgerService.updateDepotEntryOrder("$order-desc")
            settings.settingsService.putString2(depotId, "${stored}_DESC")
        } else {
            settings.ledgerService.updateDepotEntryOrder("$order-asc")
            settings.settingsService.putString2(depotId, "${stored}_ASC")
        }
    }
}
