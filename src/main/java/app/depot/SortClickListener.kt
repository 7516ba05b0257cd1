/*
 * Handles a click that changes the depot list sort: sortMode picks the column, and sortKey is
 * compared with that column's ascending key. The opposite direction is then sent to the ledger
 * service and saved under depotId as an uppercase constant. Both services come lazily from the
 * DepotHolder, so the first click may trigger Koin resolution.
 */
package app.depot

import android.view.View

/**
 * Toggles the depot list sort between ascending and descending for the column selected by [sortMode].
 */
class SortClickListener(
    private val sortKey: String,
    private val depot: DepotHolder,
    private val depotId: String,
    private val sortMode: Int,
) : View.OnClickListener {
    /**
     * sortKey is fixed when the listener is built, so repeated clicks on the same listener always
     * send the same order. The direction only alternates if a listener is rebuilt with the new
     * key.
     */
    override fun onClick(view: View) {
        var nstr: String
        // Modes 0 to 6 each select a named column; any other value, including negatives, falls to
        // the worthAll branch.
        when (sortMode) {
            0 -> {
                nstr = sortKey
                // Only an exact, case-sensitive match with the ascending key flips to descending.
                // Anything else, such as "name-desc" or another column's key like "allAmount-asc",
                // selects ascending.
                if (nstr.equals("name-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("name-desc")
                    // The saved value is spelled differently from the ledger order string; for
                    // example, "name-desc" is stored as "NAME_DESC".
                    depot.settingsService.putString2(depotId, "NAME_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("name-asc")
                    depot.settingsService.putString2(depotId, "NAME_ASC")
                }
            }

            1 -> {
                nstr = sortKey
                // Example: sortMode 1 with sortKey "name-asc" does not match here, so the list
                // switches to "todayPerformance-asc".
                if (nstr.equals("todayPerformance-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("todayPerformance-desc")
                    depot.settingsService.putString2(depotId, "PERF_TODAY_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("todayPerformance-asc")
                    depot.settingsService.putString2(depotId, "PERF_TODAY_ASC")
                }
            }

            2 -> {
                nstr = sortKey
                if (nstr.equals("allPerformance-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("allPerformance-desc")
                    depot.settingsService.putString2(depotId, "PERF_ALL_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("allPerformance-asc")
                    depot.settingsService.putString2(depotId, "PERF_ALL_ASC")
                }
            }

            3 -> {
                nstr = sortKey
                if (nstr.equals("todayAmount-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("todayAmount-desc")
                    depot.settingsService.putString2(depotId, "AMOUNT_TODAY_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("todayAmount-asc")
                    depot.settingsService.putString2(depotId, "AMOUNT_TODAY_ASC")
                }
            }

            4 -> {
                nstr = sortKey
                if (nstr.equals("allAmount-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("allAmount-desc")
                    depot.settingsService.putString2(depotId, "AMOUNT_ALL_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("allAmount-asc")
                    depot.settingsService.putString2(depotId, "AMOUNT_ALL_ASC")
                }
            }

            5 -> {
                nstr = sortKey
                if (nstr.equals("quoteToday-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("quoteToday-desc")
                    depot.settingsService.putString2(depotId, "QUOTE_TODAY_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("quoteToday-asc")
                    depot.settingsService.putString2(depotId, "QUOTE_TODAY_ASC")
                }
            }

            6 -> {
                nstr = sortKey
                if (nstr.equals("sumOverall-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("sumOverall-desc")
                    depot.settingsService.putString2(depotId, "SUM_OVERALL_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("sumOverall-asc")
                    depot.settingsService.putString2(depotId, "SUM_OVERALL_ASC")
                }
            }

            else -> {
                nstr = sortKey
                // The saved constants here carry a SUM_ prefix, while the order strings start with
                // worthAll.
                if (nstr.equals("worthAll-asc")) {
                    depot.ledgerService.updateDepotEntryOrder("worthAll-desc")
                    depot.settingsService.putString2(depotId, "SUM_WORTH_ALL_DESC")
                } else {
                    depot.ledgerService.updateDepotEntryOrder("worthAll-asc")
                    depot.settingsService.putString2(depotId, "SUM_WORTH_ALL_ASC")
                }
            }
        }
    }
}
