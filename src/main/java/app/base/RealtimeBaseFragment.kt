/*
 * Base for instrument-detail fragments that receive realtime pushes. Push is switched on for the
 * adapter's presenter before the base view setup runs. Push state is reset when the view is
 * destroyed. The injected push manager is reset on pause, and the latest values are resumed on
 * resume.
 */
package app.base

import android.os.Bundle
import android.view.View
import app.charts.PushAwareAdapter
import app.instruments.ui.attachAllHolders
import app.instruments.ui.resetPushState
import de.oblefen.net.push.RealtimePushManager
import instrument.detail.BaseDetailInstrumentFragment
import org.koin.core.component.inject
import push.adapter.DelegatingPushAdapter

abstract class RealtimeBaseFragment<A : DelegatingPushAdapter, V : PushAwareAdapter> : BaseDetailInstrumentFragment<A, V>() {

    /**
     * Set on the first pause and never cleared, so only the first resume skips reattaching holders
     * and every later resume reattaches them all.
     */
    private var wasPaused: Boolean = false

    private val realtimePushManager: RealtimePushManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These tabs show realtime quotes: their rows join the quote server's rooms as they attach.
        adapter.getPresenter().setPushEnabled(true)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.getPresenter().resetPushState(false)
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
        realtimePushManager.reset(false)
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            adapter.getPresenter().attachAllHolders()
        }
        // Runs on every resume, including the first, after any holders have been reattached.
        realtimePushManager.resumeLatestPushValues()
    }
}
