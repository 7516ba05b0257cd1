/*
 * Provides a FactSignalsAdapter presenter to DelegatingPushAdapter, obtained lazily from a
 * DetailInstanceProvider bound to the activity, lifecycle and RecyclerView.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.FactSignalsAdapter
import news.detail2.DetailInstanceProvider
import push.adapter.DelegatingPushAdapter

class FactSignalsListViewModel(manager: FragmentActivity,
                     owner: Lifecycle,
                     recyclerView: RecyclerView) : DelegatingPushAdapter() {
    /**
     * The provider runs at most once, on the first getPresenter call.
     */
    private val content by lazy(DetailInstanceProvider(manager, owner, recyclerView, 6))
    override fun getPresenter(): FactSignalsAdapter =
        content as FactSignalsAdapter
}
