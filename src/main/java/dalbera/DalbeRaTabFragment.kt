/*
 * Concrete fragment that implements loadTabData: on each load it reads the last selected tab
 * position and asks the view model for the matching overview list, passing the refresh flag
 * through unchanged.
 */
package dalbera

class DalbeRaTabFragment : DalbeRaFragment() {

    // Maps the selected tab to the id of the index list to load
    override fun loadTabData(refresh: Boolean) {
        val viewModel = dalbeRaViewModel
        val position = lastTabsAction.tabPosition
        // A position outside 0 to 7 matches no branch, so no overview is requested.
        when(position) {
            0 -> { viewModel.loadOverview("0", refresh) }
            1 -> { viewModel.loadOverview("15", refresh) }
            2 -> { viewModel.loadOverview("23", refresh) }
            3 -> { viewModel.loadOverview("16", refresh) }
            4 -> { viewModel.loadOverview("17", refresh) }
            5 -> { viewModel.loadOverview("18", refresh) }
            6 -> { viewModel.loadOverview("3", refresh) }
            7 -> { viewModel.loadOverview("21", refresh) }
        }
        return
    }

}
