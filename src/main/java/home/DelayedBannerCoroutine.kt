/*
 * Shows an interstitial ad view one second after run is called, but only if the fragment still has
 * a context and its view is resumed at that moment. The view is created on the main dispatcher of
 * the given scope and only while MainActivity.showAds is set.
 */
package home

import ads.PrebidInterstitialAdView
import androidx.lifecycle.Lifecycle
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedBannerCoroutine(
    private val fragment: HomeFragment,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        delay(1000L)

        fragment.context?.let { context ->
            fragment.viewLifecycleOwnerLiveData.value?.let {
                val lifecycle = it.lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    coroutineScope.launch(Dispatchers.Main) {
                        if (MainActivity.showAds) {
                            val interstitialBanner = fragment.tracker.interstitialBanner
                            PrebidInterstitialAdView(context, lifecycle, interstitialBanner)
                        }
                    }
                }
            }
        }
    }

}
