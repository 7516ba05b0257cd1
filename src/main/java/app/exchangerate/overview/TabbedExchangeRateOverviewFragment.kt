/*
 * Maps the selected tab position to a request: positions 0 to 5 each load the overview with a
 * fixed code, and position 6 loads the krypto list with "eur".
 */
package app.exchangerate.overview

class TabbedExchangeRateOverviewFragment : ExchangeRateOverviewBaseFragment() {

    override fun loadCurrentTab(forceRefresh: Boolean) {

        // Any other position loads nothing.
        when (lastTabsAction.tabPosition) {
            0 -> overviewViewModel.loadOverview("99", forceRefresh)
            1 -> overviewViewModel.loadOverview("2", forceRefresh)
            2 -> overviewViewModel.loadOverview("3", forceRefresh)
            3 -> overviewViewModel.loadOverview("6", forceRefresh)
            4 -> overviewViewModel.loadOverview("5", forceRefresh)
            5 -> overviewViewModel.loadOverview("4", forceRefresh)
            6 -> overviewViewModel.loadKrypto("eur", forceRefresh)
        }
    }
}
