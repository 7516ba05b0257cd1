/*
 * Extends the bond overview screen so that it also observes tab items and turns the selected tab
 * position into one overview load.
 */
package bond.overview

import androidx.lifecycle.viewModelScope
import app.solremex.LiveDataObserver
import de.oblefen.net.data.model.Result
import de.oblefen.net.solremex.overview.OverviewActionHandler
import kotlinx.coroutines.launch

class BondOverviewPagerFragment : BondOverviewFragment() {

    override fun observeData() {
        super.observeData()
        // The base observers are registered first, then tabItems is observed on the same view
        // lifecycle.
        bondOverviewViewModel.tabItems.observe(viewLifecycleOwner, LiveDataObserver(OverviewActionHandler(this, 21), 16))
    }

    // Each tab position loads the overview for its own bond type id.
    override fun loadTabData(refresh: Boolean) {
        // Tab positions outside 0 to 3 start no load at all.
        when (lastTabsAction.tabPosition) {
            0 -> bondOverviewViewModel.fetchBondOverview("1", refresh)
            1 -> bondOverviewViewModel.fetchBondOverview("14", refresh)
            2 -> bondOverviewViewModel.fetchBondOverview("10", refresh)
            // Tab 3 calls the governments endpoint with the same id as tab 2 and writes its result
            // straight into bondOverview, with the same snack bar handling as the news load.
            3 -> {
                val vm = bondOverviewViewModel
                vm.viewModelScope.launch {
                    val result = vm.bondOverviewUseCase.getGovernmentsBondOverview(refresh, "10")
                    if (result is Result.Success) {
                        vm.bondOverview.setValue(result.data)
                    } else {
                        vm.showSnackBarMessage(result as Result.Error)
                    }
                }
            }
        }
    }
}
