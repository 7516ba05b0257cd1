/*
 * Adds realtime push to DelegatingAdapter's rows. When the delegate reports realtime enabled, a
 * RealtimePushViewHolder is registered with it and its push attached as the row enters the window,
 * then unregistered and detached as it leaves. The base call runs first each time, so auto-scroll
 * handling still happens.
 */
package app.newsfeed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.list.RealtimePushViewHolder
import app.instruments.ui.registerHolder
import app.instruments.ui.unregisterHolder
import callbacks.Factory
import de.oblefen.net.push.view.RtPushView
import paging.AdConfig

class PushAwareAdapter(activity: FragmentActivity, fragmentLifeCycle: Lifecycle, recyclerView: RecyclerView, z: Boolean, pagingListener: AdConfig?, onItemClickListener: Factory?) : DelegatingAdapter(activity, fragmentLifeCycle, recyclerView, z, pagingListener, onItemClickListener) {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val overviewAdapter = getDelegate()
        if (overviewAdapter.isRealtimeEnabled() && holder is RealtimePushViewHolder) {
            overviewAdapter.registerHolder(holder as RealtimePushViewHolder)
            (holder as RtPushView).attachRtPush()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val overviewAdapter = getDelegate()
        if (overviewAdapter.isRealtimeEnabled() && holder is RealtimePushViewHolder) {
            overviewAdapter.unregisterHolder(holder as RealtimePushViewHolder)
            holder.detachRtPush()
        }
    }

}
