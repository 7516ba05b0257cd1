/*
 * Exposes the object an AdapterFactory builds on the first getPresenter call as this
 * DelegatingPushAdapter's PayoutsAdapter presenter.
 */
package app.carousel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import facts.adapter.PayoutsAdapter
import news.detail2.AdapterFactory
import push.adapter.DelegatingPushAdapter

class LazyGroupHolder(
    activity: FragmentActivity,
    lifeCycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val groupLazy =
        lazy(AdapterFactory(activity, lifeCycleOwner, recyclerView, 10))

    override fun getPresenter(): PayoutsAdapter {
        // The cast throws ClassCastException if the factory yields anything other than a
        // PayoutsAdapter.
        return groupLazy.value as PayoutsAdapter
    }
}
