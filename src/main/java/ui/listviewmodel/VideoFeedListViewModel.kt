/*
 * Serves a VideoFeedAdapter presenter built lazily by InstanceFactory. It exposes the info box
 * holder as a Lazy, so callers can check isInitialized without inflating it; reading value
 * inflates the holder into the RecyclerView once.
 */
package ui.listviewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.fragments.VideoListFragment
import app.instrument.feed.VideoFeedAdapter
import app.navigation.InstanceFactory
import push.adapter.DelegatingPushAdapter

class VideoFeedListViewModel(
        manager: FragmentActivity,
        owner: Lifecycle,
        recyclerView: RecyclerView,
        fragment: VideoListFragment
) : DelegatingPushAdapter() {
    /**
     * Created on the first getPresenter call.
     */
    private val content by lazy(InstanceFactory(manager, owner, recyclerView, fragment, 5))
    override fun getPresenter(): VideoFeedAdapter =
        content as VideoFeedAdapter

    /** The info box above the videos, built on first use. */
    val infoBoxHolder: Lazy<infobox.VideoInfoBoxViewHolder> =
        lazy { infobox.VideoInfoBoxViewHolder(infobox.InfoBoxViewHolder.inflate(recyclerView)) }
}
