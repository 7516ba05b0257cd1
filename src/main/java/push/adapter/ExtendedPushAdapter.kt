/*
 * Delegating adapter backed by an InstrumentListAdapter that is built on first use; the optional
 * fragment is passed through to it as is.
 */
package push.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.InstrumentListAdapter
import app.arbitrage.index.IndexListFragment

class ExtendedPushAdapter(
    fm: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    invoker: IndexListFragment?
) : DelegatingPushAdapter() {

    private val presenterLazy = lazy { InstrumentListAdapter(fm, lifecycle, recyclerView, invoker) }

    /**
     * The narrowed return type gives callers an InstrumentListAdapter without a cast.
     */
    override fun getPresenter(): InstrumentListAdapter {
        return presenterLazy.value
    }
}
