package app.fragments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.instrument.feed.PeerGroupAdapter
import push.adapter.DelegatingPushAdapter

/** The list of the peer group tab: every row comes from one PeerGroupAdapter, built on first use. */
class PeerGroupListAdapter(
    manager: FragmentActivity,
    owner: Lifecycle,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {
    private val content by lazy { PeerGroupAdapter(manager, owner, recyclerView) }

    override fun getPresenter(): PeerGroupAdapter = content
}
