/*
 * Delegating adapter whose callbacks all go to a SimpleListAdapter, created lazily on the first
 * callback.
 */
package push.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.SimpleListAdapter

class SimplePushAdapter(
    fm: FragmentActivity,
    lifecycle: Lifecycle, recyclerView: RecyclerView
) : DelegatingPushAdapter() {

    private val presenterLazy = lazy { SimpleListAdapter(fm, lifecycle, recyclerView) }

    override fun getPresenter(): SimpleListAdapter {
        return presenterLazy.value
    }
}
