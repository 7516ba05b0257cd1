/*
 * Presents an OverviewAdapter's rows through an AdHolderAdapter. Item count, view type, holder
 * creation and binding are all forwarded to whatever getDelegate returns. Those four overrides are
 * final, so a subclass changes the row source only by overriding getDelegate. The attach, detach
 * and recycle hooks manage auto-scrolling for TouchScrollViewHolder rows: it starts when a row
 * enters the window, and the row's job is cancelled when it leaves or is recycled.
 */
package app.newsfeed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.list.AdHolderAdapter
import app.ads.list.TouchScrollViewHolder
import app.news.ui.OverviewAdapter
import callbacks.Factory
import paging.AdConfig

/**
 * z defaults to false and both listeners to null; the safe cast in init passes a null slider
 * callback when pagingListener does not implement NewsSliderCallback.
 */
open class DelegatingAdapter(activity: FragmentActivity, fragmentLifeCycle: Lifecycle, recyclerView: RecyclerView, z: Boolean = false, pagingListener: AdConfig? = null, onItemClickListener: Factory? = null) : AdHolderAdapter() {

    private val ownDelegate: OverviewAdapter

    /** The adapter the rows come from (getDelegate), for the callers that read it as a property. */
    val delegate: OverviewAdapter
        @JvmName("delegateAdapter") get() = getDelegate()

    init {
        // The paging listener is the hosting screen, which the news slider tracks; the callback
        // runs once the tabs are set.
        this.ownDelegate = OverviewAdapter(
            activity, pagingListener as? callbacks.NewsSliderCallback, fragmentLifeCycle, recyclerView, z, pagingListener,
            onTabSelected = onItemClickListener?.let { callback -> { callback.invoke() } },
        )
    }

    /** The overviews' form: paging listener and tabs callback, rows not clickable. */
    constructor(
        activity: FragmentActivity,
        fragmentLifeCycle: Lifecycle,
        recyclerView: RecyclerView,
        pagingListener: AdConfig?,
        onTabsSet: Factory?,
    ) : this(activity, fragmentLifeCycle, recyclerView, false, pagingListener, onTabsSet)

    /**
     * This is open so a subclass can supply another OverviewAdapter; the forwarding overrides and
     * PushAwareAdapter read through this call, not through ownDelegate.
     */
    open fun getDelegate(): OverviewAdapter {
        return this.ownDelegate
    }

    final override fun getItemCount(): Int {
        return getDelegate().itemCount
    }

    final override fun getItemViewType(i: Int): Int {
        return getDelegate().getItemViewType(i)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        getDelegate().onBindViewHolder(holder, i)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return getDelegate().onCreateViewHolder(parent, i)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is TouchScrollViewHolder) {
            holder.startAutoScroll()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TouchScrollViewHolder) {
            // Nulling the job after cancelling it leaves no stale handle on the holder when it is
            // attached again.
            holder.scrollJob?.cancel(null)
            holder.scrollJob = null
        }
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Recycling repeats the detach cleanup, so the job is cleared on either path.
        if (holder is TouchScrollViewHolder) {
            holder.scrollJob?.cancel(null)
            holder.scrollJob = null
        }
    }

}
