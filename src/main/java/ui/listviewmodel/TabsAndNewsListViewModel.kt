/*
 * Serves a TabsAndNewsAdapter presenter to DelegatingPushAdapter, built lazily by InstanceFactory
 * from the activity, lifecycle, RecyclerView and news fragment.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.fragments.NewsListFragment
import app.instrument.feed.TabsAndNewsAdapter
import app.navigation.InstanceFactory
import push.adapter.DelegatingPushAdapter

class TabsAndNewsListViewModel(
        manager: FragmentActivity,
        owner: Lifecycle,
        recyclerView: RecyclerView,
        fragment: NewsListFragment
) : DelegatingPushAdapter() {
    /**
     * Here the fragment follows the RecyclerView in the InstanceFactory arguments, and the result
     * is cached after the first call.
     */
    private val content by lazy(InstanceFactory(manager, owner, recyclerView, fragment, 3))
    override fun getPresenter(): TabsAndNewsAdapter =
        content as TabsAndNewsAdapter
}
