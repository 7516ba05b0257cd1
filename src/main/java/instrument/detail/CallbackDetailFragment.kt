/*
 * Ties the detail base to a ListPushAdapter. The adapter is built with the view lifecycle, the
 * activity, the list and this fragment as its AdConfig, and it is stored in `adapter` before being
 * returned.
 */
package instrument.detail

import ads.AdConfig
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.charts.NewsListAdapter
import push.adapter.ListPushAdapter

abstract class CallbackDetailFragment : BaseDetailInstrumentFragment<ListPushAdapter, NewsListAdapter>(), AdConfig {
    final override lateinit var adapter: ListPushAdapter

    final override fun createAdapter(
        activity: FragmentActivity,
        recyclerView: RecyclerView
    ): ListPushAdapter {
        val lifecycleOwner = viewLifecycleOwner.lifecycle
        return ListPushAdapter(activity, lifecycleOwner, recyclerView, this).also { adapter = it }
    }
}
