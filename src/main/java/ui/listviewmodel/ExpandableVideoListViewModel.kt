/*
 * Extends RtPushAdapter rather than DelegatingPushAdapter. Its presenter is an
 * ExpandableVideoController, made lazily by InstanceFactory from the activity, share fragment,
 * lifecycle and RecyclerView.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.fragments.CommonShareCalrolinFragment
import app.navigation.InstanceFactory
import app.instrument.feed.ExpandableVideoController
import push.adapter.RtPushAdapter

class ExpandableVideoListViewModel(
        manager: FragmentActivity,
        shareFragment: CommonShareCalrolinFragment,
        owner: Lifecycle,
        recyclerView: RecyclerView
) : RtPushAdapter() {
    private val content by lazy(InstanceFactory(manager, shareFragment, owner, recyclerView, 4))
    /**
     * The cast runs on each call, but the underlying instance is created once.
     */
    override fun getPresenter(): ExpandableVideoController =
        content as ExpandableVideoController
}
