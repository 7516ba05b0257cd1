/*
 * Ties the detail base to a SimplePushAdapter built from the activity, the view lifecycle and the
 * list. The adapter is assigned to `adapter` before it is returned, and subclasses cannot override
 * the creation.
 */
package instrument.detail

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.charts.FactsAdapter
import push.adapter.SimplePushAdapter

abstract class InstrumentListFragment : BaseDetailInstrumentFragment<SimplePushAdapter, FactsAdapter>()  {
    final override lateinit var adapter: SimplePushAdapter

    final override fun createAdapter(activity: FragmentActivity, recyclerView: RecyclerView): SimplePushAdapter {
        val lifecycleOwner = viewLifecycleOwner.lifecycle
        return SimplePushAdapter(activity, lifecycleOwner, recyclerView).also { adapter = it }
    }
}
