/*
 * Bottom-sheet base that reports a screen view to every injected tracking interceptor on each
 * resume. Reports are throttled, so a call within 100 ms of the last accepted one is ignored. A
 * report also needs a non-empty asset name and shouldTrack to be true.
 */
package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.actions.RemoteConfigSetup
import app.actions.ResourceReader
import app.tracking.Interceptor
import app.tracking.TrackingParams
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class TrackedScreenFragment : BottomSheetDialogFragment(), KoinComponent {

    companion object {
        private const val trackingMinDeltaInMillis = 100
    }

    open var trackingInfo: TrackingParams? = null

    /**
     * Zero at start, so the first call always passes the time check.
     */
    private var lastTrackedStamp: Long = 0

    private val trackingProviders: List<Interceptor> by inject()

    val resourcesUtil: ResourceReader by inject()

    val firebaseUtil: RemoteConfigSetup by inject()

    abstract val assetName: String

    abstract val shouldTrack: Boolean

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    @Synchronized
    fun trackScreen(trackingInfo: TrackingParams? = null) = trackScreen(assetName, trackingInfo ?: this.trackingInfo)

    @Synchronized
    fun trackScreen(assetName: String, trackingInfo: TrackingParams? = null) {
        // For example, with a last stamp of 1000, a call at 1100 is ignored and a call at 1101
        // goes through. The stamp updates even when nothing is sent, so skipped calls still
        // throttle the next one.
        if (Date().time > lastTrackedStamp + trackingMinDeltaInMillis) {
            if (assetName.isNotEmpty() && shouldTrack) {
                trackingProviders.forEach { it.trackScreen(assetName, trackingInfo) }
            }
            lastTrackedStamp = Date().time
        }
    }
}
