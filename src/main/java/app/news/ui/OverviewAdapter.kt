/*
 * Turns submitted tabs, instrument and news lists into adapter items, and binds slider, tabs,
 * instrument and news holders by looking up their item by exact class. Instrument and news lists
 * carry a per-row ad slot list built by buildAdViewParams. A single tabs holder is created lazily
 * and serves every tabs row. Realtime support is fixed at construction: the push manager and
 * holder map exist only when realtime was enabled then.
 */
package app.news.ui

import ads.AdContainerListener
import ads.AdViewParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import callbacks.NewsSliderCallback
import androidx.databinding.DataBindingUtil
import app.ui.binding.DetailCardBinding
import de.oblefen.net.R
import app.ui.binding.ListBinding2
import app.ui.binding.ListItemBinding
import de.oblefen.net.data.model.BannerTag
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.push.RealtimePushManager
import de.oblefen.net.util.FinnetLinearLayoutManager
import util.StringUtils
import app.instruments.ui.CommonViewAdapter
import app.instruments.ui.InstrumentViewHolder
import app.instruments.ui.NewsInfoViewHolder
import app.instruments.ui.NewsSliderViewHolder
import lists.RealtimePushSupport
import app.instruments.ui.TabsViewHolder
import app.instrument.tabs.ThunkAction
import news.NewsClickListener
import app.newsfeed.NewsSliderAdapter
import org.koin.core.context.GlobalContext
import ads.AdManager
import app.ads.list.RealtimePushViewHolder
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

open class OverviewAdapter(
    activity: FragmentActivity,
    protected val newsSliderCallback: NewsSliderCallback? = null,
    fragmentLifeCycle: Lifecycle,
    recyclerView: RecyclerView,
    private val instrumentsClickable: Boolean,
    private val newsClickListener: NewsClickListener? = null,
    realtimeEnabled: Boolean = false,
    onTabSelected: (() -> Unit)? = null,
) : CommonViewAdapter(activity, fragmentLifeCycle, recyclerView), RealtimePushSupport, AdContainerListener {

    /**
     * The call form of the list subclasses: the tab callback followed by the defaults mask of the
     * compiled constructor (not read); realtime stays off.
     */
    constructor(
        activity: FragmentActivity?,
        newsSliderCallback: NewsSliderCallback?,
        fragmentLifeCycle: Lifecycle?,
        recyclerView: RecyclerView?,
        instrumentsClickable: Boolean,
        newsClickListener: NewsClickListener?,
        onTabSelected: (() -> Unit)?,
        defaults: Int,
    ) : this(activity!!, newsSliderCallback, fragmentLifeCycle!!, recyclerView!!, instrumentsClickable, newsClickListener, false, onTabSelected)

    /**
     * This is set each time onCreateViewHolder builds a slider holder, so it refers to the most
     * recently created one.
     */
    var newsSliderViewHolder: NewsSliderViewHolder? = null

    /** Slider recycler views that already carry their scroll listener. */
    private val sliderScrollTracked: MutableSet<RecyclerView> = Collections.newSetFromMap(WeakHashMap<RecyclerView, Boolean>())

    /** The ad configuration, looked up once when a list first needs an extra ad slot. */
    val adManagerLazy: Lazy<AdManager> = lazy { GlobalContext.get().get<AdManager>() }

    /**
     * It is declared before realtimeItems, whose initializer reads it. setRealtimeEnabled later
     * changes only this flag, not the manager or map built at construction.
     */
    private var isRealtimeOn: Boolean = realtimeEnabled

    val headerPosition: Int = -1
    open val chartPosition: Int = -1
    val bannerPosition: Int = -1
    override fun getFooterViewType(): Int = 4
    val adPosition: Int = -1
    open fun getSliderViewType(): Int = 1
    open fun getTabsViewType(): Int = 2
    /**
     * Instrument and news lists both report type 3 unless a subclass overrides it, and the value
     * is stored as originalPosition of the submitted list.
     */
    open fun getInstrumentListViewType(): Int = 3
    open fun getNewsListViewType(): Int = 3

    val firstItemPosition: Int
        get() = 0

    /**
     * It is fetched from the global Koin context only when realtime is enabled at construction;
     * otherwise it stays null for the adapter's lifetime.
     */
    final override val realtimePushManager: RealtimePushManager? =
        if (realtimeEnabled) GlobalContext.get().get<RealtimePushManager>() else null

    /**
     * The map is created only when realtime was on at construction, and holderMap and
     * getRealtimeItems both return this same map or null.
     */
    private val realtimeItems: HashMap<Any?, WeakReference<RealtimePushViewHolder>>? = if (isRealtimeOn) HashMap() else null

    /** The registry view of the realtime state (RtPushRegistry). */
    override val active: Boolean get() = isRealtimeOn
    override val holderMap: HashMap<Any?, WeakReference<RealtimePushViewHolder>>? get() = realtimeItems
    override var paused: Boolean = false

    /**
     * One shared instance, built not recyclable (ThunkAction's overview kind). createItemViewHolder
     * returns it for every tabs row, so the tab strip keeps its state across rebinds.
     */
    private val tabsViewHolderLazy: Lazy<TabsViewHolder> = lazy {
        // The result is cast, so the action must yield a TabsViewHolder or the first access throws
        // ClassCastException.
        ThunkAction(this, recyclerView, onTabSelected, 8)() as TabsViewHolder
    }

    fun getTabsViewHolder(): TabsViewHolder = tabsViewHolderLazy.value

    /** The same shared holder, for the callers that read it as a property. */
    val tabsViewHolder: TabsViewHolder
        @JvmName("tabsViewHolderValue") get() = tabsViewHolderLazy.value

    /** Drops every row, so the next submits build the list anew. */
    fun resetItems() = clear()

    /**
     * A null adViewParams leaves the list without ad slots; otherwise every row gets an entry from
     * buildAdViewParams, and the row count goes to addItem alongside the list item.
     */
    fun submitInstrumentList(
        instrumentItems: List<InstrumentGroupWrapper>,
        adViewParams: List<AdViewParams?>?,
        bannerTag: BannerTag?,
    ) {
        if (adViewParams != null) {
            addItem(
                CommonViewType.ListViewType.TabInstrumentList(
                    originalPosition = getInstrumentListViewType(),
                    instruments = instrumentItems,
                    adViewParams = buildAdViewParams(instrumentItems, adViewParams).nonNullTyped(),
                    bannerTag = bannerTag,
                ),
                instrumentItems.size,
            )
            return
        }
        addItem(
            CommonViewType.ListViewType.TabInstrumentList(
                originalPosition = getInstrumentListViewType(),
                instruments = instrumentItems,
                bannerTag = bannerTag,
            ),
            instrumentItems.size,
        )
    }

    open fun submitNewsList(newsInfos: List<NewsInfo>, adViewParams: List<AdViewParams?>) {
        addItem(
            CommonViewType.ListViewType.TabNewsList(
                originalPosition = getNewsListViewType(),
                newsInfos = newsInfos,
                adViewParams = buildAdViewParams(newsInfos, adViewParams).nonNullTyped(),
            ),
            newsInfos.size,
        )
    }

    open fun submitTabs(selectedTab: Int, titles: Array<String>) {
        addItem(CommonViewType.Tabs(getTabsViewType(), selectedTab, titles))
    }

    // Ad slots go before every further group header when the list is grouped, else at fixed positions.
    private fun buildAdViewParams(items: List<*>, adViewParams: List<AdViewParams?>): List<AdViewParams?>? {
        if (items.isEmpty()) {
            return null
        }
        val result = arrayOfNulls<AdViewParams>(items.size)
        // Only InstrumentGroupWrapper rows with view type 0 count as headers, so a news list
        // always counts 0 and takes one of the fixed-position branches.
        val headerCount = items.filterIsInstance<InstrumentGroupWrapper>().filter { it.viewType == 0 }.size
        // In the grouped case every item must be an InstrumentGroupWrapper, since each is cast.
        // The slot before each later header, which is the last row of the preceding group, gets an
        // ad. Example: headers at 0, 4 and 9 with one param A give result[3] = A and result[8] =
        // null, because adIndex has run past the list.
        if (headerCount > 1) {
            var adIndex = 0
            items.forEachIndexed { index, item ->
                val wrapper = item as InstrumentGroupWrapper
                if (wrapper.viewType == 0 && index > 0) {
                    // A header with exactly this name takes the ad manager's MREC banner instead
                    // and does not advance adIndex, so the next group still gets the next param.
                    if (wrapper.headerName == "Kryptow\u00e4hrungen") {
                        result[index - 1] = adManagerLazy.value.marketOverviewMrec4Banner
                    } else {
                        if (adViewParams.size > adIndex) {
                            result[index - 1] = adViewParams[adIndex]
                        }
                        adIndex++
                    }
                }
            }
        } else if (items.size > 6) {
            for (index in items.indices) {
                if (index == 6) {
                    result[index] =
                        if (adViewParams.size > 0) adViewParams[0] else StringUtils.pickItem(1, adViewParams)
                } else if (index == 12 && items.size > 19) {
                    result[index] =
                        if (adViewParams.size > 0) adViewParams[0] else StringUtils.pickItem(1, adViewParams)
                    break
                }
            }
        } else {
            // With six rows or fewer, only the last row gets the first param, or null when there
            // is none; for example, 4 rows set result[3].
            result[items.size - 1] = adViewParams.getOrNull(0)
        }
        // The list keeps one entry per row, so a row's index in the submitted list is also its
        // index here.
        return result.toList()
    }

    final override fun setRealtimeEnabled(enabled: Boolean) {
        isRealtimeOn = enabled
    }

    final override fun getRealtimeItems(): HashMap<Any?, WeakReference<RealtimePushViewHolder>>? = realtimeItems

    final override fun isRealtimeEnabled(): Boolean = isRealtimeOn

    final override fun pauseAds() {}

    final override fun resumeAds() {}

    final override fun restoreRecycling() {
        // This turns recycling back on for the shared tabs holder, creating that holder first if
        // it does not exist yet.
        getTabsViewHolder().setIsRecyclable(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsSliderViewHolder) {
            // Each branch finds its data as the first item whose class equals the type exactly;
            // first throws NoSuchElementException when no such item was submitted.
            val slider = items.first {
                it.javaClass == CommonViewType.NewsSlider::class.java
            } as CommonViewType.NewsSlider
            val sliderRecyclerView = holder.binding.recyclerView
            holder.recyclerView = sliderRecyclerView
            val holderActivity = holder.activity
            // A fresh layout manager and NewsSliderAdapter are installed on every bind, so the
            // slider always reflects the current NewsSlider item.
            holder.llm = FinnetLinearLayoutManager(holderActivity as FragmentActivity?)
            sliderRecyclerView.layoutManager = holder.llm
            sliderRecyclerView.adapter = NewsSliderAdapter(holderActivity, holder.pagingListener, slider)
            holder.recyclerView.setOnTouchListener(holder)
            // add returns false for a view already in the set, so each slider list gets one scroll
            // listener however often it is rebound, and the weak keys let discarded views be
            // collected.
            if (sliderScrollTracked.add(sliderRecyclerView)) {
                holder.recyclerView.addOnScrollListener(SliderScrollListener(holder))
            }
            holder.snapHelper.attachToRecyclerView(holder.recyclerView)
            return
        }
        if (holder is TabsViewHolder) {
            // This binds the shared instance rather than the passed holder, since
            // onCreateViewHolder returns that same instance for type 104.
            val tabsHolder = getTabsViewHolder()
            tabsHolder.bindTabs(
                items.first { it.javaClass == CommonViewType.Tabs::class.java } as CommonViewType.Tabs
            )
            return
        }
        if (holder is InstrumentViewHolder) {
            val list = items.first {
                it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java
            } as CommonViewType.ListViewType.TabInstrumentList
            // The adapter position is turned into an index inside the instrument list, and an
            // index past its end leaves the holder unbound.
            val index = getPositionInList(list, position)
            val wrapper = list.instruments.getOrNull(index)
            val nextWrapper = list.instruments.getOrNull(index + 1)
            if (wrapper != null) {
                val isLast = list.instruments.size - 1 == index
                val closesGroup = if (nextWrapper != null) {
                    !(!isLast && nextWrapper.headerName == wrapper.headerName)
                } else {
                    isLast
                }
                // The ad for this row is the entry at the same index, or null where there is none
                // or the list has no ad slots.
                holder.bind(wrapper, list.adViewParams?.getOrNull(index))
            }
            return
        }
        if (holder is NewsInfoViewHolder) {
            val list = items.first {
                it.javaClass == CommonViewType.ListViewType.TabNewsList::class.java
            } as CommonViewType.ListViewType.TabNewsList
            val index = getPositionInList(list, position)
            // The holder receives the whole news list plus the index, not just the one item.
            holder.bindNewsInfo(list.newsInfos, index, list.adViewParams?.getOrNull(index))
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            103 -> {
                // Type 103 needs both newsClickListener and newsSliderCallback; if either is null,
                // a NullPointerException is thrown here.
                val clickListener = newsClickListener!!
                val binding = DataBindingUtil.inflate<ListBinding2>(inflater, R.layout.layout_news_slider, parent, false, null)
                NewsSliderViewHolder(newsSliderCallback!!, activity, clickListener, binding)
                    .also { newsSliderViewHolder = it }
            }
            // Every tabs row is served by the one lazily built holder.
            104 -> getTabsViewHolder()
            105 -> {
                val binding = ListItemBinding.inflate(inflater, parent, false)!!
                InstrumentViewHolder(
                    binding,
                    if (instrumentsClickable) OverviewClickListener(this) else null,
                )
            }
            106 -> {
                val binding = DetailCardBinding.inflate(inflater, parent, false)
                NewsInfoViewHolder(binding, OverviewClickListener(this), activity)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}

/** The ad slots keep one entry per row, null where a row has none; the view types hold them as this list. */
@Suppress("UNCHECKED_CAST")
internal fun List<AdViewParams?>?.nonNullTyped(): List<AdViewParams>? = this as List<AdViewParams>?
