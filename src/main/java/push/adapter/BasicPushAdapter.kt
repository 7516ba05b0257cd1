/*
 * Adapter that serves all of its list callbacks from a DividendCalendarAdapter, built from the
 * given activity, lifecycle and recycler view.
 */
package push.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.DividendCalendarAdapter
import app.charts.PushAwareAdapter

class BasicPushAdapter(
    fm: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {

    /**
     * Built on the first getPresenter call and reused afterwards, so every callback reaches the
     * same instance.
     */
    private val presenterLazy = lazy { DividendCalendarAdapter(fm, lifecycle, recyclerView) }

    override fun getPresenter(): PushAwareAdapter {
        return presenterLazy.value
    }
}
