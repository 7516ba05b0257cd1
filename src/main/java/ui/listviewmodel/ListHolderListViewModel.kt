/*
 * Gives DelegatingPushAdapter a ListHolder presenter, which a DetailInstanceProvider creates the
 * first time it is needed.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.ListHolder
import news.detail2.DetailInstanceProvider
import push.adapter.DelegatingPushAdapter

class ListHolderListViewModel(
        manager: FragmentActivity,
        owner: Lifecycle,
        recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy(DetailInstanceProvider(manager, owner, recyclerView, 5))
    /**
     * A provider result of another type fails here with ClassCastException.
     */
    override fun getPresenter(): ListHolder =
        content as ListHolder
}
