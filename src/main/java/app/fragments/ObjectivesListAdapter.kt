package app.fragments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.ObjectivesAdapter
import push.adapter.DelegatingPushAdapter

/** The list of the analysts' objectives tab: every row comes from one ObjectivesAdapter, built on first use. */
class ObjectivesListAdapter(
    manager: FragmentActivity,
    owner: Lifecycle,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy { ObjectivesAdapter(manager, owner, recyclerView) }

    override fun getPresenter(): ObjectivesAdapter = content
}
