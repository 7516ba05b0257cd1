/*
 * Lazily obtains a ProfileListAdapter from a DetailInstanceProvider and serves it as the presenter
 * for DelegatingPushAdapter.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.ProfileListAdapter
import news.detail2.DetailInstanceProvider
import push.adapter.DelegatingPushAdapter

class ProfileListViewModel(
        manager: FragmentActivity,
        owner: Lifecycle,
        recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    /**
     * Nothing is built at construction; the provider is invoked on first access.
     */
    private val content by lazy(DetailInstanceProvider(manager, owner, recyclerView, 4))
    override fun getPresenter(): ProfileListAdapter =
        content as ProfileListAdapter
}
