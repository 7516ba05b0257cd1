/*
 * Exposes the object an AdapterFactory builds on the first getPresenter call as this
 * DelegatingPushAdapter's ChartGroupAdapter presenter.
 */
package app.carousel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import facts.adapter.ChartGroupAdapter
import news.detail2.AdapterFactory
import push.adapter.DelegatingPushAdapter

class LazyViewModelHolder(
    activity: FragmentActivity,
    lifeCycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    /**
     * Kotlin's default lazy is synchronized, so the factory runs once even if getPresenter is
     * first called from several threads.
     */
    private val viewModelLazy =
        lazy(AdapterFactory(activity, lifeCycleOwner, recyclerView, 9))

    override fun getPresenter(): ChartGroupAdapter {
        return viewModelLazy.value as ChartGroupAdapter
    }
}
