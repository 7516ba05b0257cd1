package app.fragments

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.ObjectivesAdapter
import push.adapter.DelegatingPushAdapter

/** The list of the analysts' objectives tab: every row comes from one ObjectivesAdapter, built on first use. */
class ObjectivesListAdapter(
    manager: N_2,
    owner: x_2,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy { ObjectivesAdapter(manager, owner, recyclerView) }

    override fun getPresenter(): ObjectivesAdapter = content
}
