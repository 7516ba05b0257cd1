package app.feed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import ads.AdConfig
import app.newsfeed.DelegatingAdapter

/**
 * An overview list's adapter: a DelegatingAdapter whose rows come from the list adapter the
 * subclass builds for its overview type (getDelegate).
 */
abstract class DelegatingViewHolderFactory(
    fragment: FragmentActivity?,
    lifecycleOwner: Lifecycle?,
    recyclerView: RecyclerView,
    pagingListener: AdConfig? = null,
) : DelegatingAdapter(fragment!!, lifecycleOwner!!, recyclerView, pagingListener = pagingListener)
