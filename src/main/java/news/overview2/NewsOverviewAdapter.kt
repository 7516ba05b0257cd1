/*
 * Adapts the news overview list on top of OverviewAdapter. It supplies its own view types for
 * tabs, the list and the footer, and creates holders for a set of literal view-type numbers,
 * passing any other number to the superclass. News-info and video rows are bound by finding the
 * one tab-list item of the matching class in items. getPositionInList then maps the adapter
 * position to an index inside that item's list. Holders that bind nothing here are listed, and
 * unknown holders fall through to the superclass. A failed video load retries through the view
 * model.
 */
package news.overview2

import actions.DateFormatter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardDetailBinding
import app.ui.binding.CardRowBinding
import app.ui.binding.LinearBinding
import app.ui.binding.AbstractInflatedBinding
import app.ui.binding.ListItemBindingBase
import app.instruments.ui.HeaderViewHolder
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.JsonVideo
import images.ImageBinder
import news.overview.NewsOverviewFragment
import news.overview.NewsOverviewViewModel
import news.overview.NewsVideoClickListener
import org.koin.core.context.GlobalContext
import app.news.ui.NewsInfoHolder
import app.news.ui.NewsOverviewHolder
import app.news.ui.NewsOverviewSecondHolder
import app.news.ui.OverviewAdapter
import app.news.ui.NewsListenerImpl
import app.news.ui.ShareAlertsHolder
import overview.TabsViewHolder
import java.util.Date

/**
 * fragmentManager and lifecycle are asserted non-null when passed to OverviewAdapter, so a null
 * for either throws at construction. fragment and clickListener may be null.
 */
class NewsOverviewAdapter(
    fragmentManager: FragmentActivity?,
    lifecycle: Lifecycle?,
    recyclerView: RecyclerView,
    fragment: NewsOverviewFragment?,
    private val clickListener: NewsVideoClickListener?,
    private val newsOverviewViewModel: NewsOverviewViewModel
) : OverviewAdapter(fragmentManager!!, null, lifecycle!!, recyclerView, false, fragment) {

    private val tabViewType = 1
    val loadingViewType = 2
    val bannerViewType = 2
    val videoViewType = 3
    val newsViewType = 3
    private val adViewType = 4

    /**
     * Returns videoViewType, which holds 3, the same value as newsViewType.
     */
    override fun getNewsListViewType(): Int = videoViewType

    override fun getTabsViewType(): Int = tabViewType

    /**
     * Adds a Tabs item tagged with the tabs view type at the given position.
     */
    override fun submitTabs(pos: Int, tabs: Array<String>) {
        addItem(CommonViewType.Tabs(getTabsViewType(), pos, tabs))
    }

    override fun getFooterViewType(): Int = adViewType

    private val helperLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<DateFormatter>() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tabs, overview, header and share-alert holders get no binding here; only the two
        // tab-list holders are bound.
        when (holder) {
            is TabsViewHolder -> {}
            is NewsOverviewHolder,
            is NewsOverviewSecondHolder,
            is HeaderViewHolder -> {}
            is ShareAlertsHolder -> {}
            is NewsInfoHolder -> {
                // The class is compared exactly, so a subclass does not match. first throws when
                // no TabNewsList is in items.
                val item = items.first { it::class.java == CommonViewType.ListViewType.TabNewsList::class.java }
                    as CommonViewType.ListViewType.TabNewsList
                // The item index is mapped from the adapter position. The ad params are read with
                // the same mapped index, and getOrNull yields null past their end.
                holder.bind(
                    item.newsInfos,
                    getPositionInList(item, position),
                    item.adViewParams?.getOrNull(getPositionInList(item, position))
                )
            }
            is VideoListViewHolder -> {
                val item = items.first { it::class.java == CommonViewType.ListViewType.TabVideoList::class.java }
                    as CommonViewType.ListViewType.TabVideoList
                // The mapped index is used for the video itself.
                val itemPosition = getPositionInList(item, position)
                item.adViewParams?.getOrNull(position)
                // Throws if the index is past the list or the element is not a JsonVideo.
                val video = item.videos[itemPosition] as JsonVideo
                val binding = holder.binding
                binding.badge.visibility = View.VISIBLE
                binding.setPrimaryText(video.title)
                // Date(long) reads video.date as epoch milliseconds. The holder's own
                // DateFormatter renders it relative to now.
                binding.setSecondaryText(holder.koinLazy.value.formatRelative(Date(video.date)))
                // The whole row and the card both open the video.
                binding.rootLayout.setOnClickListener { clickListener?.openVideo(video) }
                val card = binding.card
                card.setOnClickListener { clickListener?.openVideo(video) }
                // With an empty URL the card is GONE, so it takes no space and no image is loaded.
                if (video.imageUrl.isNotEmpty()) {
                    card.visibility = View.VISIBLE
                    ImageBinder.loadImage(binding.icon, video.imageUrl)
                } else {
                    card.visibility = View.GONE
                }
                // Applies the bound texts now rather than on the next frame.
                binding.executePendingBindings()
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater
        // Only these literal numbers get holders from this adapter; any other view type is created
        // by OverviewAdapter.
        return when (viewType) {
            12 -> TabsViewHolder(View(parent.context))
            // The holder's retry callback calls onRetry on this adapter.
            41 -> VideoListViewHolder(CardRowBinding.inflate(
                inflater,
                parent, false
            ), { onRetry() })
            42 -> {
                val binding = AbstractInflatedBinding.inflate(inflater, parent)
                // Both overview holders share the adapter's view model and activity.
                NewsOverviewHolder(binding, newsOverviewViewModel, activity)
            }
            43 -> {
                val binding = AbstractInflatedBinding.inflate(inflater, parent)
                NewsOverviewSecondHolder(binding, newsOverviewViewModel, activity)
            }
            40 -> {
                val binding = ListItemBindingBase.inflate(inflater, parent, false)
                HeaderViewHolder(binding).apply {
                    bindHeaderName(binding.root.resources.getString(R.string.chart_feed_alert_share_headline))
                }
            }
            44 -> {
                val binding = LinearBinding.inflate(inflater, parent, false)
                ShareAlertsHolder(binding, activity)
            }
            106 -> {
                val binding = CardDetailBinding.inflate(inflater, parent, false)
                // NewsListenerImpl is built around this adapter.
                NewsInfoHolder(binding, NewsListenerImpl(this), activity)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /** The video holder's retry asks for the videos again. */
    private fun onRetry() {
        // Passes true and the current time to loadVideos.
        newsOverviewViewModel.loadVideos(true, Date())
    }
}
