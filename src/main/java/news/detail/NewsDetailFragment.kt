package news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionInvoker
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import news.detail2.NewsListDelegate
import org.koin.android.ext.android.inject
import tracking.TrackingParams

/**
 * One page of the news pager: the article's header and its text, loaded by id from the server.
 */
class NewsDetailFragment : Fragment() {

    var newsInfo: NewsInfo? = null
    var newsId: Int = 0
    var viewModel: NewsDetailViewModel? = null
    lateinit var adapter: NewsListDelegate
    var trackingInfo: TrackingParams? = null
        private set

    val bookmarkRepositoryLazy: Lazy<NewsBookmarkStore> = inject()

    /** The articles known to the pager; the page counts as ready once its news is in there. */
    val bannerManagerLazy: Lazy<NewsInfoCache> = inject()

    private var bannerVisible = true

    fun setTrackingInfo(params: TrackingParams) {
        trackingInfo = params
    }

    /** The instrument banner belongs to the shown page only. */
    fun setBannerVisible(visible: Boolean) {
        bannerVisible = visible
    }

    /** The toolbar's "Banner ausblenden" while no banner shows: the page then shows none (BaseMainActivity.setSelectedFragment). */
    private var bannerDismissed = false

    fun setBannerDismissed(dismissed: Boolean) {
        bannerDismissed = dismissed
    }

    fun isBannerDismissed() = bannerDismissed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        newsInfo = arguments?.getParcelable("NewsDetailFragment.ARG_NEWSINFO_KEY")
        newsId = arguments?.getInt("NewsDetailFragment.ARG_ID_KEY", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.news_detail_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this).get(NewsDetailViewModel::class.java)
        model.news = newsInfo
        viewModel = model
        val recyclerView = view.findViewById<RecyclerView>(R.id.news_detail_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = NewsListDelegate(requireActivity(), viewLifecycleOwner.lifecycle, recyclerView)
        recyclerView.adapter = adapter
        val arguments = arguments
        fun header(news: NewsInfo?) = adapter.newsDetailAdapter.addItem(
            CommonViewType.PagingHeader(
                0,
                news?.headline ?: "",
                arguments?.getBoolean("NewsDetailFragment.ARG_NAVI_LEFT_ENABLED", false) ?: false,
                arguments?.getBoolean("NewsDetailFragment.ARG_NAVI_RIGHT_ENABLED", false) ?: false,
                news,
            )
        )
        if (!newsInfo?.headline.isNullOrEmpty()) header(newsInfo)
        // The article text arrives from the server and is added as the web view row; an article known by
        // its id alone (a widget's row, a push) gets its header from it (a header already there stays).
        model.newsInfoState.observe(viewLifecycleOwner) { header(it.news); ActionInvoker(5, this, it).invoke() }
        model.loadNewsInfo(false, newsId)
        newsInfo?.let { bookmarkRepositoryLazy.value.addLastSeen(it) }
    }
}
