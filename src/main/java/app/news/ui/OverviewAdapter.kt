package app.news.ui

import ads.AdContainerListener
import ads.AdViewParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import android.view.ViewGroup
import callbacks.NewsSliderCallback
import databinding.InstrumentListItemBinding
import databinding.NewsListItemBinding
import databinding.NewsSliderBinding
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.util.FinnetLinearLayoutManager
import helpers.Outlines
import instrumentactions.InstrumentActionCallback
import instrumentlist.InstrumentItemCallback
import app.instruments.ui.CommonViewAdapter
import lists.InstrumentViewHolder
import app.instruments.ui.NewsInfoViewHolder
import app.instruments.ui.NewsSliderViewHolder
import lists.RealtimePushSupport
import app.instruments.ui.TabsViewHolder
import news.NewsClickListener
import app.newsfeed.NewsSliderAdapter
import org.koin.core.context.GlobalContext

/**
 * Fixed-layout adapter with the news slider at row 1, tabs at row 2, one list section from row 3
 * and the footer at row 4. The news slider, the tab strip and a tabbed instrument or news list are
 * bound here; other view types go to CommonViewAdapter.
 */
open class OverviewAdapter(
    activity: FragmentActivity,
    private val newsSliderCallback: NewsSliderCallback? = null,
    fragmentLifeCycle: Lifecycle,
    recyclerView: RecyclerView,
    private val instrumentsClickable: Boolean,
    private val newsClickListener: NewsClickListener? = null,
    realtimeEnabled: Boolean = false,
    onTabSelected: (() -> Unit)? = null,
) : CommonViewAdapter(activity, fragmentLifeCycle, recyclerView), RealtimePushSupport, AdContainerListener {

    var newsSliderViewHolder: NewsSliderViewHolder? = null

    private var isRealtimeOn: Boolean = realtimeEnabled

    /**
     * A value of -1 is used for the header, chart, banner and ad slots, which this adapter never
     * fills itself.
     */
    final override val headerPosition: Int = -1
    override val chartPosition: Int = -1
    final override val bannerPosition: Int = -1
    override val footerPosition: Int = 4
    final override val adPosition: Int = -1
    open val newsSliderPosition: Int = 1
    open val tabsPosition: Int = 2
    open val instrumentListPosition: Int = 3
    /**
     * Instrument and news lists share start row 3. Binding maps an adapter position to a list
     * index as position minus 3.
     */
    open val newsListPosition: Int = 3

    final override val firstItemPosition: Int
        get() = 0

    final override val realtimePushManager: RealtimePushManager? =
        if (realtimeEnabled) GlobalContext.get().get<RealtimePushManager>() else null

    /**
     * Created only when realtime is on at construction. Turning it on later through
     * setRealtimeEnabled leaves this null.
     */
    private val realtimeItems: HashMap<Any?, Any?>? = if (isRealtimeOn) HashMap() else null

    /**
     * One shared instance. createItemViewHolder returns it for every tabs row, so the tab strip
     * keeps its state across rebinds.
     */
    val tabsViewHolder: TabsViewHolder by lazy { TabsViewHolder(this, recyclerView, onTabSelected) }

    fun addInstrumentList(
        instrumentItems: List<InstrumentGroupWrapper>,
        adViewParams: List<AdViewParams?>?,
        bannerTag: BannerTag?,
    ) {
        // Without ad params the section is added with no ad slots at all.
        if (adViewParams != null) {
            addListSection(
                CommonViewType.ListViewType.TabInstrumentList(
                    currentPosition = instrumentListPosition,
                    instruments = instrumentItems,
                    adViewParams = buildAdViewParams(instrumentItems, adViewParams),
                    bannerTag = bannerTag,
                ),
                instrumentItems.size,
            )
            return
        }
        addListSection(
            CommonViewType.ListViewType.TabInstrumentList(
                currentPosition = instrumentListPosition,
                instruments = instrumentItems,
                bannerTag = bannerTag,
            ),
            instrumentItems.size,
        )
    }

    open fun addNewsList(newsInfos: List<NewsInfo>, adViewParams: List<AdViewParams?>) {
        addListSection(
            CommonViewType.ListViewType.TabNewsList(
                currentPosition = newsListPosition,
                newsInfos = newsInfos,
                adViewParams = buildAdViewParams(newsInfos, adViewParams),
            ),
            newsInfos.size,
        )
    }

    open fun addTabs(selectedTab: Int, titles: Array<String>) {
        addItem(CommonViewType.Tabs(tabsPosition, selectedTab, titles))
    }

    // Ad slots go before every further group header when the list is grouped, else at fixed positions.
    private fun buildAdViewParams(items: List<*>, adViewParams: List<AdViewParams?>): List<AdViewParams?>? {
        // An empty list yields null, so binders' getOrNull lookups return no ad.
        if (items.isEmpty()) {
            return null
        }
        val result = arrayOfNulls<AdViewParams>(items.size)
        // Counts group header rows (viewType 0). Only instrument wrappers can be headers, so news
        // lists always take the ungrouped branches.
        val headerCount = items.filterIsInstance<InstrumentGroupWrapper>().filter { it.viewType == 0 }.size
        if (headerCount > 1) {
            var adIndex = 0
            items.forEachIndexed { index, item ->
                val wrapper = item as InstrumentGroupWrapper
                // The ad goes on the row just before each header after the first, which ends the
                // previous group. Example: headers at 0, 5 and 9 put ads at 4 and 8.
                if (wrapper.viewType == 0 && index > 0) {
                    // This header gets a freshly created ad and does not consume an entry from
                    // adViewParams.
                    if (wrapper.headerName == "Kryptow\u00e4hrungen") {
                        result[index - 1] = adManager.value.createAdViewParams()
                    } else {
                        // Params are used in order. Once they run out, further groups get no ad,
                        // but adIndex still advances.
                        if (adViewParams.size > adIndex) {
                            result[index - 1] = adViewParams[adIndex]
                        }
                        adIndex++
                    }
                }
            }
        } else if (items.size > 6) {
            for (index in items.indices) {
                // Ad at row 6, plus row 12 when there are at least 20 items. Example: 10 items
                // give an ad at 6; 20 items give ads at 6 and 12.
                if (index == 6) {
                    result[index] =
                        if (adViewParams.size > 0) adViewParams[0] else Outlines.lookupElement(1, adViewParams)
                } else if (index == 12 && items.size > 19) {
                    result[index] =
                        if (adViewParams.size > 0) adViewParams[0] else Outlines.lookupElement(1, adViewParams)
                    break
                }
            }
        } else {
            // Lists of up to 6 items get a single ad on their last row.
            result[items.size - 1] = adViewParams[0]
        }
        return result.toList()
    }

    final override fun setRealtimeEnabled(enabled: Boolean) {
        isRealtimeOn = enabled
    }

    final override fun getRealtimeItems(): HashMap<Any?, Any?>? = realtimeItems

    final override fun isRealtimeEnabled(): Boolean = isRealtimeOn

    final override fun pauseAds() {}

    final override fun resumeAds() {}

    /**
     * Re-enables recycling of the shared tabs holder.
     */
    final override fun restoreRecycling() {
        tabsViewHolder.setIsRecyclable(true)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsSliderViewHolder) {
            // Throws if no NewsSlider item was added. Matching is by exact class, so subclasses
            // are not found.
            val slider = items.first {
                it.javaClass == CommonViewType.NewsSlider::class.java
            } as CommonViewType.NewsSlider
            val sliderRecyclerView = holder.binding.newsRecyclerView
            holder.recyclerView = sliderRecyclerView
            val holderActivity = holder.activity
            holder.layoutManager = FinnetLinearLayoutManager(holderActivity)
            sliderRecyclerView.layoutManager = holder.layoutManager
            // Layout manager, adapter and touch handling are rebuilt on every bind of the slider
            // row.
            sliderRecyclerView.adapter = NewsSliderAdapter(holderActivity, holder.newsClickListener, slider)
            holder.recyclerView.setOnTouchListener(holder)
            holder.recyclerView.k(l_2(holder, 1))
            holder.snapHelper.attachToRecyclerView(holder.recyclerView)
            return
        }
        if (holder is TabsViewHolder) {
            val tabsHolder = tabsViewHolder
            tabsHolder.bind(
                items.first { it.javaClass == CommonViewType.Tabs::class.java } as CommonViewType.Tabs
            )
            return
        }
        if (holder is InstrumentViewHolder) {
            val list = items.first {
                it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java
            } as CommonViewType.ListViewType.TabInstrumentList
            // Positions outside the list give a null wrapper, and nothing is bound.
            val index = position - list.currentPosition
            val wrapper = list.instruments.getOrNull(index)
            val nextWrapper = list.instruments.getOrNull(index + 1)
            if (wrapper != null) {
                val isLast = list.instruments.size - 1 == index
                // True for the last item or when the next item has a different headerName.
                // Example: headers A, A, B close at indexes 1 and 2.
                val closesGroup = if (nextWrapper != null) {
                    !(!isLast && nextWrapper.headerName == wrapper.headerName)
                } else {
                    isLast
                }
                holder.bind(wrapper, list.adViewParams?.getOrNull(index), list.bannerTag, index, closesGroup)
            }
            return
        }
        if (holder is NewsInfoViewHolder) {
            val list = items.first {
                it.javaClass == CommonViewType.ListViewType.TabNewsList::class.java
            } as CommonViewType.ListViewType.TabNewsList
            val index = position - list.currentPosition
            holder.bind(list.newsInfos, index, list.adViewParams?.getOrNull(index))
            return
        }
        super.bindItemViewHolder(holder, position)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            103 -> {
                // The slider row requires a newsClickListener; a null one throws here.
                val clickListener = newsClickListener!!
                val binding = NewsSliderBinding.inflate(inflater, parent, false)
                NewsSliderViewHolder(newsSliderCallback, activity, clickListener, binding)
                    .also { newsSliderViewHolder = it }
            }
            // The lazily created shared holder is returned instead of inflating a new one.
            104 -> tabsViewHolder
            105 -> {
                val binding = InstrumentListItemBinding.inflate(inflater, parent, false)
                // Instrument rows get a click listener only when instrumentsClickable is set. News
                // rows are always clickable.
                InstrumentViewHolder(
                    binding,
                    InstrumentItemCallback(this, 12),
                    if (instrumentsClickable) OverviewClickListener(this) else null,
                    onItemAction = InstrumentActionCallback(this, 21),
                )
            }
            106 -> {
                val binding = NewsListItemBinding.inflate(inflater, parent, false)
                NewsInfoViewHolder(binding, OverviewClickListener(this), activity)
            }
            else -> super.createItemViewHolder(parent, viewType)
        }
    }
}
