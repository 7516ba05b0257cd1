/*
 * Maps the last selected tab, and for tab 1 the chip, onto a newsViewModel load call stamped with
 * the current Date.
 */
package ui.tabs

import androidx.lifecycle.viewModelScope
import coroutine.dispatch.CoroutineLauncher
import news.overview.LoadVideos
import news.overview.NewsOverviewFragment
import java.util.Date

class TabChipSelector: NewsOverviewFragment() {
    override fun loadTabData(loadThumbs: Boolean) {
        // Positions 0 and 3 to 11 all call loadNewsOverview with a fixed string key that does not
        // follow tab order; for example, tab 4 passes "7". Positions outside 0 to 11 load nothing.
        when(lastTabsAction.tabPosition){
            0 -> newsViewModel.loadNewsOverview(loadThumbs, "0", Date())
            1 -> {
                // Only chips 0 and 1 trigger a load.
                when(lastTabsAction.chipPosition){
                    0 -> newsViewModel.updateLatestNews()
                    1 -> newsViewModel.updateOlderNews()
                }
            }
            2 -> {
                val viewModel = newsViewModel
                val date = Date()
                // LoadVideos runs in viewModelScope, so it is cancelled together with that view
                // model's scope.
                CoroutineLauncher.launch(viewModel.viewModelScope, block = LoadVideos(viewModel, loadThumbs, date))
            }
            3 -> newsViewModel.loadNewsOverview(loadThumbs, "1", Date())
            4 -> newsViewModel.loadNewsOverview(loadThumbs, "7", Date())
            5 -> newsViewModel.loadNewsOverview(loadThumbs, "6", Date())
            6 -> newsViewModel.loadNewsOverview(loadThumbs, "4", Date())
            7 -> newsViewModel.loadNewsOverview(loadThumbs, "3", Date())
            8 -> newsViewModel.loadNewsOverview(loadThumbs, "5", Date())
            9 -> newsViewModel.loadNewsOverview(loadThumbs, "2", Date())
            10 -> newsViewModel.loadNewsOverview(loadThumbs, "8", Date())
            11 -> newsViewModel.loadNewsOverview(loadThumbs, "9", Date())
            else -> {}
        }
    }
}
