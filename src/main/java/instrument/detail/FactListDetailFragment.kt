/*
 * Ties the detail base to an ExtendedPushAdapter, built with the activity, the view lifecycle and
 * the list, and null as its fourth argument. Unlike the sibling bases, createAdapter is not final
 * here, so subclasses may replace it.
 */
package instrument.detail

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.charts.InstrumentListAdapter
import push.adapter.ExtendedPushAdapter

abstract class FactListDetailFragment : BaseDetailInstrumentFragment<ExtendedPushAdapter,InstrumentListAdapter>() {
    final override lateinit var adapter: ExtendedPushAdapter

    override fun createAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ): ExtendedPushAdapter {
        val lifecycleOwner = viewLifecycleOwner.lifecycle
        return ExtendedPushAdapter(activity, lifecycleOwner, recyclerView, null).also { adapter = it }
    }
}
