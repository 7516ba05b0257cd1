package news.detail2

import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import app.news.NewsDetailAdapter
import push.adapter.DelegatingPushAdapter

class NewsListDelegate(
    fragment: N_2,
    lifecycleOwner: x_2,
    recyclerView: RecyclerView
) : DelegatingPushAdapter() {

    /**
     * Built on the first getPresenter call, then reused for every later call.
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
