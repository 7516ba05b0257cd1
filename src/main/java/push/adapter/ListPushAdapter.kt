/*
 * Delegating adapter backed by a NewsListAdapter. The NewsListAdapter is created on first use from
 * the activity, lifecycle, recycler view and detail fragment, then reused for every callback.
 */
package push.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.NewsListAdapter
import instrument.detail.CallbackDetailFragment

class ListPushAdapter(
    fm: FragmentActivity,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    invoker: CallbackDetailFragment
) : DelegatingPushAdapter() {


    private val presenterLazy = lazy { NewsListAdapter(fm, lifecycle, recyclerView, invoker) }

    override fun getPresenter(): NewsListAdapter {
        return presenterLazy.value
    }
}
