/*
 * Wraps a lazily built NewsDetailAdapter. The delegating push adapter base reaches it through
 * getPresenter, and callers reach the same instance as newsDetailAdapter.
 */
package news.detail2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import app.news.NewsDetailAdapter
import push.adapter.DelegatingPushAdapter

class NewsListDelegate(
    fragment: FragmentActivity,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {

    /**
     * The adapter is built on first access through either getter, and both return this same
     * instance.
     */
    private val adapter: NewsDetailAdapter by lazy {
        NewsDetailAdapter(fragment, lifecycleOwner, recyclerView)
    }

    /** The article adapter, for the rows the page adds. */
    val newsDetailAdapter: NewsDetailAdapter get() = adapter

    override fun getPresenter(): PushAwareAdapter {
        return adapter
    }
}
