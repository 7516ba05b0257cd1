/*
 * Concrete overview fragment that turns the selected tab and chip into one overview request.
 */
package etf.overview

class OverviewFragment : BaseOverviewFragment() {
    // The first argument follows the selected chip, the second the selected tab.
    override fun loadTabData(refresh: Boolean) {
        // Chips 0 to 3 map to "3", "12", "36" and "60", and the tab index passes through as a
        // string; for example, tab 2 with chip 1 loads ("12", "2"). A tab or chip outside 0 to 3
        // matches no branch and loads nothing.
        when (lastTabsAction.tabPosition) {
            // Every tab block repeats the same chip mapping, so adding a chip means adding it to
            // all four blocks.
            0 -> when (lastTabsAction.chipPosition) {
                0 -> overviewViewModel.loadOverview("3", "0", refresh)
                1 -> overviewViewModel.loadOverview("12", "0", refresh)
                2 -> overviewViewModel.loadOverview("36", "0", refresh)
                3 -> overviewViewModel.loadOverview("60", "0", refresh)
            }

            1 -> when (lastTabsAction.chipPosition) {
                0 -> overviewViewModel.loadOverview("3", "1", refresh)
                1 -> overviewViewModel.loadOverview("12", "1", refresh)
                2 -> overviewViewModel.loadOverview("36", "1", refresh)
                3 -> overviewViewModel.loadOverview("60", "1", refresh)
            }

            2 -> when (lastTabsAction.chipPosition) {
                0 -> overviewViewModel.loadOverview("3", "2", refresh)
                1 -> overviewViewModel.loadOverview("12", "2", refresh)
                2 -> overviewViewModel.loadOverview("36", "2", refresh)
                3 -> overviewViewModel.loadOverview("60", "2", refresh)
            }

            3 -> when (lastTabsAction.chipPosition) {
                0 -> overviewViewModel.loadOverview("3", "3", refresh)
                1 -> overviewViewModel.loadOverview("12", "3", refresh)
                2 -> overviewViewModel.loadOverview("36", "3", refresh)
                3 -> overviewViewModel.loadOverview("60", "3", refresh)
            }
        }
    }
}
