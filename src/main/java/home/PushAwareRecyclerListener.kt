/*
 * Wraps a HomeAdapter in a DelegatingAdapter and adds realtime push handling to the attach and
 * detach callbacks. The HomeAdapter is built once with the constructor's arguments and is also
 * what getDelegate returns. A holder gets realtime push only while it is on screen, and only if it
 * implements RealtimePushViewHolder.
 */
package home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.list.RealtimePushViewHolder
import ads.AdConfig
import app.instruments.ui.registerHolder
import app.instruments.ui.unregisterHolder
import app.news.ui.OverviewAdapter
import app.newsfeed.DelegatingAdapter

/**
 * Adapter backed by a [HomeAdapter] delegate.
 *
 * While the delegate is enabled, realtime push holders are registered and get attachRtPush
 * in onViewAttachedToWindow, and are unregistered and get detachRtPush in
 * onViewDetachedFromWindow.
 */
class PushAwareRecyclerListener(
    activity: FragmentActivity,
    homeFragment: HomeFragment,
    lifecycle: Lifecycle,
    val recyclerView: RecyclerView,
    fragment: HomeFragment,
    wrapperAdapter: AdConfig
) : DelegatingAdapter(activity, lifecycle, recyclerView, pagingListener = fragment) {

    /**
     * Built eagerly from the same activity, lifecycle and recycler view given to the super
     * constructor, so both adapters share one lifecycle and list.
     */
    val pushHelper: HomeAdapter = HomeAdapter(activity, homeFragment, lifecycle, recyclerView, fragment, wrapperAdapter)

    override fun getDelegate(): OverviewAdapter = pushHelper

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The realtime flag is read on every attach, so a holder attached while realtime is off is
        // neither registered nor started.
        if (delegate.isRealtimeEnabled() && holder is RealtimePushViewHolder) {
            delegate.registerHolder(holder)
            holder.attachRtPush()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The flag is read again here, so a holder is unregistered and stopped only if realtime is
        // still enabled at detach time.
        if (delegate.isRealtimeEnabled() && holder is RealtimePushViewHolder) {
            delegate.unregisterHolder(holder)
            holder.detachRtPush()
        }
    }

}
