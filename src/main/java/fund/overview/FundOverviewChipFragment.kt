/*
 * Picks the fund overview request from the last tab and chip selection. The tab position 0 or 1
 * becomes the second argument "0" or "1", and chip positions 0 to 3 give the periods "3", "12",
 * "36" and "60". For example, tab 1 with chip 2 calls loadFundOverview("36", "1", forceReload).
 * Any other tab or chip position loads nothing.
 */
package fund.overview

class FundOverviewChipFragment : FundOverviewFragment() {
    override fun loadTabData(forceReload: Boolean) {
        when (lastTabsAction.tabPosition) {
            0 -> {
                when (lastTabsAction.chipPosition) {
                    0 -> overviewViewModel.loadFundOverview("3", "0", forceReload)
                    1 -> overviewViewModel.loadFundOverview("12", "0", forceReload)
                    2 -> overviewViewModel.loadFundOverview("36", "0", forceReload)
                    3 -> overviewViewModel.loadFundOverview("60", "0", forceReload)
                }
            }
            1 -> when (lastTabsAction.chipPosition) {
                0 -> overviewViewModel.loadFundOverview("3", "1", forceReload)
                1 -> overviewViewModel.loadFundOverview("12", "1", forceReload)
                2 -> overviewViewModel.loadFundOverview("36", "1", forceReload)
                3 -> overviewViewModel.loadFundOverview("60", "1", forceReload)
            }
        }
    }
}
