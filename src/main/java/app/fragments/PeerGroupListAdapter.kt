package app.fragments

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.PeerGroupAdapter
import push.adapter.DelegatingPushAdapter

/** The list of the peer group tab: every row comes from one PeerGroupAdapter, built on first use. */
class PeerGroupListAdapter(
    manager: N_2,
    owner: x_2,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy { PeerGroupAdapter(manager, owner, recyclerView) }

    override fun getPresenter(): PeerGroupAdapter = content
}
