/*
 * Starts the home screen's deferred loading once the user has scrolled further down than the first
 * laid-out child is tall. Scroll distance is added up only while fragment.loaded is false. At the
 * threshold, it tracks a detail screen when a remote-config flag allows, then launches banner
 * specials and news loading in the view model's scope.
 */
package home

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import java.util.Date

class ScrollDepthListener(
    private val fragment: HomeFragment,
) : RecyclerView.OnScrollListener() {
    private var totalScrolled = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!fragment.loaded) {
            totalScrolled += dy
            // For example, if child 0 is 300 px high, scrolls of 200 and 150 add up to 350 and
            // trigger loading; upward scrolls subtract. With no child, any positive total
            // triggers.
            if (totalScrolled > (recyclerView.getChildAt(0)?.height ?: 0)) {
                // set before the loads are launched so later scroll callbacks do not start them again
                fragment.loaded = true

                if (fragment.remoteConfig.remoteConfig.getBoolean("trackScrollDownPi")) {
                    fragment.trackScreen(fragment.assetName + "_detail")
                }
                fragment.homeViewModel.let { vm ->
                    vm.viewModelScope.launch {
                        vm.loadBannerSpecials()
                    }
                    val date = Date()
                    vm.viewModelScope.launch {
                        loadNews(vm, date)
                    }
                }
            }
        }
    }
}
