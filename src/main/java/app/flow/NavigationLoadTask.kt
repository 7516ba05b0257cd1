/*
 * Loads definitions and then, on the main thread, shows the crypto tab's content: the Bison main
 * page when bisonTabEnabled is set, otherwise a landing page for the last Home banner with
 * dealerLinkType 17. For whichever page is shown it selects nav item 4 and tracks a link read from
 * remote config; a failed load shows an error. invoke suspends for the fetch, then hands all UI
 * work to the given scope.
 */
package app.flow

import android.os.Bundle
import app.banner.landing.BannerLandingFragment
import app.navigation.NavTarget
import app.support.BisonMainFragment
import de.oblefen.net.data.model.Result
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavigationLoadTask(private val activity: MainActivity) {

    /**
     * getDefinitions runs in the caller's context; only the follow-up is posted to Main on the
     * passed scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = activity.definitionsUseCase.value.getDefinitions(false)
        scope.launch(Dispatchers.Main) {
            if (result is Result.Success) {
                val jsonDefinition = result.data
                if (jsonDefinition.bisonTabEnabled) {
                    // An existing Bison page is returned to rather than added a second time.
                    if (activity.navigator.canNavigateToTag("BisonMainFragment", NavTarget.KRYPTO)) {
                        activity.navigator.navigateToTag("BisonMainFragment")
                    } else {
                        activity.navigator.addFragment(BisonMainFragment(), "BisonMainFragment", NavTarget.KRYPTO, transition = 0)
                    }
                    activity.selectNavItems(intArrayOf(4))
                    val link = activity.remoteConfigHolder.remoteConfig.getString("bison_navigation_button_link")
                    activity.linkOpener.track(link)
                } else {
                    // Takes the first Home tag and, within it, the last banner tag with dealer
                    // link type 17; a missing tag or no match leaves banner null and nothing is
                    // shown.
                    val banner =
                        jsonDefinition.tags.firstOrNull {
                            it.section == "Home"
                        }
                            ?.bannerTags?.lastOrNull {
                            it.dealerLinkType == 17 }
                    if (banner != null) {
                        // When returnToTab reports false, a new landing fragment is added with the
                        // banner as its argument; when true, the existing one gets the root view's
                        // height and a hidden-changed call to refresh.
                        if (!activity.navigator.returnToTab(NavTarget.KRYPTO)) {
                            val plus500Fragment = BannerLandingFragment().apply {
                                val args = Bundle()
                                args.putParcelable("Plus500LandingFragment.ARG_CAN_NAVIGATE_KEY", banner)
                                arguments = args
                            }
                            activity.navigator.addFragment(
                                plus500Fragment,
                                "Plus500LandingFragment",
                                NavTarget.KRYPTO
                            )
                        } else {
                            (activity.navigator.findFragmentByTag("Plus500LandingFragment") as? BannerLandingFragment)?.run {
                                bannerHeight = this@NavigationLoadTask.activity.binding.root.height
                                onHiddenChanged(false)
                            }
                        }
                        activity.selectNavItems(intArrayOf(4))
                        val link = activity.remoteConfigHolder.remoteConfig.getString("plus500_navigation_button_link")
                        activity.linkOpener.track(link)
                    }
                }

            } else {
                activity.showLoadError()
            }
        }
    }
}
