/*
 * Secure fragment base that, on resume, asks a BaseMainActivity host to update swipe refresh and
 * track the fragment once. The alreadyTracked flag guards this and is cleared on pause and on
 * hide. The trackScreen methods here send to all interceptors with no time throttle and need only
 * a non-empty asset name.
 */
package app.base

import app.actions.ResourceReader
import app.flow.BaseMainActivity
import app.navigation.FragmentStackManager
import app.tracking.Interceptor
import app.tracking.TrackingParams
import org.koin.core.component.inject

abstract class TrackedSecureFragment : SecureBaseFragment() {

    var alreadyTracked = false

    open var trackingInfo: TrackingParams? = null

    val trackingProviders: List<Interceptor> by inject()

    val resourcesUtil: ResourceReader by inject()

    private val fragmentStateManager: FragmentStackManager by inject()

    open val isUpdateFabEnabled = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Clearing the flag on hide lets the next resume track the fragment again.
        if (hidden) {
            alreadyTracked = false
        }
    }

    override fun onPause() {
        super.onPause()
        alreadyTracked = false
    }

    override fun onResume() {
        super.onResume()

        // A resume with the flag false tracks and sets it true. A resume while it is still true
        // does nothing and sets it false. Because onPause clears it, the second branch is reached
        // only on a resume without a pause in between.
        alreadyTracked = if (!alreadyTracked) {
            val activity = activity
            // Any other host activity is skipped, but the flag is still set true.
            if (activity is BaseMainActivity) {
                activity.updateSwipeRefresh(this)
                activity.trackFragmentOnce(this)
            }
            true
        } else {
            false
        }
    }

    abstract var assetName: String

    @Synchronized
    fun trackScreen(trackingInfo: TrackingParams? = null) =
        trackScreen(assetName, trackingInfo ?: this.trackingInfo)

    @Synchronized
    fun trackScreen(assetName: String, trackingInfo: TrackingParams? = null) {
        if (assetName.isNotEmpty()) {
            trackingProviders.forEach { it.trackScreen(assetName, trackingInfo) }
        }
    }

}
