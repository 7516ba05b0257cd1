/*
 * Chooses which home list to load from the last tab and chip selection, and turns tab clicks into
 * that choice. collectTabClicks reads each click from the tabs row, records the tab and its chip
 * in lastTabsAction, and updates firstChipSelected. It then tracks the screen, resets the push
 * state and calls loadTabData. loadTabData launches one view-model load in the view model's scope
 * for the recorded pair.
 */
package home

import de.oblefen.net.data.model.TabsClickedAction
import androidx.lifecycle.viewModelScope
import app.instruments.ui.resetPushState
import de.oblefen.net.ui.tabs.TabsContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class HomeTabFragment : HomeFragment() {

    /**
     * Starts true, so realtime is on before any click. After a click it is on only while tab 0
     * with chip 0 is selected.
     */
    override val isRealtimeEnabled: Boolean
        get() = firstChipSelected

    private var firstChipSelected = true

    /**
     * Pairs without a branch load nothing. For example, tab 2 chip 3 loads the Euro Stoxx list,
     * while tab 1 chip 3 matches no case.
     */
    override fun loadTabData(z: Boolean) {
        when (lastTabsAction.tabPosition) {
            0 -> when (lastTabsAction.chipPosition) {
                0 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadMarketOverview(z) }
                }
                1 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadOfficialQuotes(z) }
                }
            }
            1 -> when (lastTabsAction.chipPosition) {
                0 -> homeViewModel.viewModelScope.launch { homeViewModel.loadShareMostWanted(z) }
                1 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadShareWinner(z) }
                }
                2 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadHotStuffNews(z) }
                }
            }
            2 -> when (lastTabsAction.chipPosition) {
                0 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadIndexList(z) }
                }
                1 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadDaxList(z) }
                }
                2 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadTecDax(z) }
                }
                3 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadEuroStoxxList(z) }
                }
                4 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadCommodityList(z) }
                }
                5 -> {
                    homeViewModel.viewModelScope.launch { homeViewModel.loadExchangeRateList(z) }
                }
            }
        }
    }

    override fun collectTabClicks() {
        val tabs = getPresenter().pushHelper.getTabsViewHolder().binding.tabsContainer
        // This scope is not bound to the view lifecycle. consumeEach keeps going until the channel
        // closes or loadJob is cancelled.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            tabs.tabsClickedActionChannel.consumeEach {
                // The row sends one number for a tab or a chip; the tab and its chip are read from the row.
                lastTabsAction = TabsClickedAction(tabs.selectedIndex, tabs.tabIndexCache.get(tabs.selectedIndex))
                // Set before the push reset and the load, so the realtime state follows the new
                // selection.
                firstChipSelected = lastTabsAction.tabPosition == 0 && lastTabsAction.chipPosition == 0

                trackScreen()
                getPresenter().pushHelper.resetPushState(firstChipSelected)

                loadTabData(false)
            }
        }
    }
}
