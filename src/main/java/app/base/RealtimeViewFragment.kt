/*
 * Gives overview fragments the same pause and resume push handling, applied to the presenter's
 * delegate. The lifecycle overrides are final, so subclasses cannot reorder the reset and reattach
 * steps.
 */
package app.base

import app.instruments.ui.attachAllHolders
import app.instruments.ui.resetPushState
import app.newsfeed.DelegatingAdapter
import de.oblefen.net.push.RealtimePushManager
import org.koin.core.component.inject
import overview.base.BaseOverviewFragment

abstract class RealtimeViewFragment<T : DelegatingAdapter> : BaseOverviewFragment<T>() {

    /**
     * Set once on the first pause and never cleared, so every resume after a pause reattaches all
     * holders.
     */
    internal var wasPaused = false

    internal val realtimePushManager: RealtimePushManager by inject()

    open val isRealtimeEnabled: Boolean
        get() = false

    final override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and passes false to the reset, matching the detail-fragment
        // base.
        getPresenter().delegate.resetPushState(false)
    }

    final override fun onPause() {
        super.onPause()
        wasPaused = true
        realtimePushManager.reset(false)
    }

    final override fun onResume() {
        super.onResume()
        if (wasPaused) getPresenter().delegate.attachAllHolders()
        realtimePushManager.resumeLatestPushValues()
    }
}
