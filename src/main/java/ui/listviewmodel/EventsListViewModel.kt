/*
 * Hands DelegatingPushAdapter an EventsAdapter presenter, built through a DetailInstanceProvider
 * on first access and reused afterwards.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.EventsAdapter
import news.detail2.DetailInstanceProvider
import push.adapter.DelegatingPushAdapter

class EventsListViewModel(
        manager: FragmentActivity,
        owner: Lifecycle,
        recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy(DetailInstanceProvider(manager, owner, recyclerView, 1))
    /**
     * Throws ClassCastException if the provider builds something other than an EventsAdapter.
     */
    override fun getPresenter(): EventsAdapter =
        content as EventsAdapter
}
