/*
 * Runs one deferred action, picked by an integer kind, on a target and an argument captured at
 * construction, so one invokable class can stand in for many small callbacks. Most kinds take a
 * fragment's presenter adapter and either refresh instrument header and chart state or page rows
 * into a list item. The first page creates that item, and later pages append to its backing list
 * in place and announce the inserted range through RecyclerExtensions. Kinds 24, 26 and 27 lock
 * the adapter so this find-or-create step cannot interleave with other code holding the same lock.
 * Other kinds inflate non-recyclable view holders, build JSON name-to-index maps or enum
 * descriptors, show a bottom sheet, open a link or start a stream writer task.
 */
package app.actions

import app.ui.binding.ChartChipsBinding
import app.ui.binding.FrameBinding3
import app.ui.binding.FrameTextBinding2
import app.ui.binding.SpinnerPairBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewParams
import app.analysis2.AnalysisOverviewFragment
import analysis.ui.AnalysesAdapter
import ui.arbitrage.ArbitrageAdapter
import app.contexts.JobContext
import app.coroutines.AppScope
import app.derivative.detail.DerivativeCalrolinFragment
import app.descriptor.DescriptorKind
import app.layout.ElementDescriptor
import app.enums.EnumLookup
import app.enums.EnumMapBuilder
import app.viewmodel.ExchangeRateCalrolinFragment
import instrument.detail.CallbackDetailFragment
import instrument.detail.FactListDetailFragment
import fund.instrument.FundInstrumentFragment
import home.HomeFragment
import app.charts.BaseInstrumentAdapter
import app.charts.ChartViewHolder
import app.charts.ListViewHolder
import app.instrument.feed.InstrumentFeedAdapter
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import app.logging.Logger
import app.flow.BaseMainActivity
import app.naming.HeaderIndexer
import app.navigation.DI
import news.detail.NewsDetailFragment
import app.instruments.ui.TabsViewHolder
import app.instrument.feed.BalancesEstimatesAdapter
import app.instrument.feed.ListHolder
import app.instrument.feed.MgidItemViewHolder
import app.instrument.feed.SpinnerViewHolder
import app.instrument.feed.TabsAndNewsAdapter
import app.fragments.CommonShareCalrolinFragment
import app.fragments.NewsListFragment
import app.fragments.ShareCalrolinFragment
import app.fragments.VideoListFragment
import crypto.fragments.BaseSearchFragment
import app.streams.StreamSource
import app.tasks.StreamWriterTask
import databinding.InstrumentsLayoutInslineTabsBinding
import app.util.RecyclerExtensions
import com.lorrefen.cmplibrary.SpConsentLibMobileCore
import com.lorrefen.cmplibrary.exception.ConsentLibExceptionK
import com.lorrefen.cmplibrary.mobile_core.SPConsentWebView
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.ViewType
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.solremex.SolreMexBottomSheetFragment
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref
import de.oblefen.net.R

/**
 * Runs one of several UI and parsing actions chosen by kind, each expecting its own types for
 * target and argument. A mismatched target or argument throws ClassCastException at the cast. Any
 * kind not listed falls to the last branch, which expects an InstrumentFeedAdapter.
 */
class ActionInvoker(val kind: Int, val target: Any, val argument: Any?) : () -> Any? {
    /**
     * The suppression covers the unchecked casts to generic types such as List, MutableList and
     * function types, which cannot be checked at runtime. The result depends on the kind: branches
     * that only cause side effects return Unit, the holder branches return the new view holder,
     * kind 3 returns a map, kind 1 returns a descriptor, and kinds 15 to 18 pass back whatever the
     * called helper returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kinds 16 to 18 only cast both values and forward them to static helpers on the consent
        // classes, returning the helper's result unchanged.
        16 -> {
            val sP = target as SpConsentLibMobileCore
            val it = argument as View
            SpConsentLibMobileCore.d(sP, it)
        }
        17 -> {
            val webView = target as SPConsentWebView
            val it = argument as View
            SPConsentWebView.a(webView, it)
        }
        18 -> {
            val webView = target as SPConsentWebView
            val exception = argument as ConsentLibExceptionK
            SPConsentWebView.b(webView, exception)
        }
        25 -> {
            (target as FundInstrumentFragment).let {
                // The cast here smart-casts argument to Instrument for the rest of the block,
                // which is why the next two calls need no cast of their own. Removing this cast
                // breaks compilation of those calls. The presenter is updated first, then the
                // fragment's own copy.
                it.adapter.getPresenter().updateInstrumentHeader(argument as Instrument)
                it.adapter.getPresenter().updateChart(argument)
                it.updateInstrument(argument)
            }
            Unit
        }
        // This follows the same sequence as kind 25, but first stores the instrument as the
        // fragment's selection. onInstrumentLoaded runs last, after the header, chart and fragment
        // state already reflect the new instrument.
        23 -> {
            (target as ExchangeRateCalrolinFragment).let {
                it.selectedInstrument = argument as Instrument
                it.adapter.getPresenter().updateInstrumentHeader(argument)
                it.adapter.getPresenter().updateChart(argument)
                it.updateInstrument(argument)
                it.onInstrumentLoaded(argument)
            }
            Unit
        }
        22 -> {
            (target as ExchangeRateCalrolinFragment).let {
                val adapter = it.adapter.getPresenter()
                // The category list is bound together with a string-array resource, converted to a
                // List, that the presenter receives as its second argument.
                adapter.bindCategories(
                        argument as List<Instrument>,
                        it.resources.getStringArray(2130903074).toList()
                )
            }
            Unit
        }
        // Builds the JSON element-name index for a serial descriptor: each key is a name that may
        // appear in input, and each value is the element index. For example, with case-insensitive
        // enums, an element 0 named "Price" that carries JsonNames("p", "cost") yields p→0, cost→0
        // and price→0. Without that setting, only p→0 and cost→0 are added, because primary names
        // enter the map only in their lowercased form.
        3 -> {
            val map = LinkedHashMap<String, Int>()
            val json = argument as Json
            val descriptor = target as ElementDescriptor
            // Enum names are matched case-insensitively when the configuration asks for it.
            val caseInsensitive = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == DescriptorKind.ENUM
            // Validation runs before any name is registered, so it sees the descriptor and
            // configuration but not the map.
            HeaderIndexer.validate(descriptor, json)
            for (i in 0 until descriptor.count) {
                // singleOrNull yields null when an element carries more than one JsonNames
                // annotation, and then none of its alternate names are registered.
                val alternateNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                // Alternate names are lowercased with Locale.ROOT, so the keys do not depend on
                // the device locale.
                alternateNames?.names?.forEach {
                    HeaderIndexer.putName(map, descriptor, (if (caseInsensitive) it.lowercase(Locale.ROOT) else it), i)
                }
                (if (caseInsensitive)
                    descriptor.getElementName(i).lowercase(Locale.ROOT)
                else
                    null)?.let { nonAltName ->
                    HeaderIndexer.putName(map, descriptor, nonAltName, i)
                }
            }
            // An empty result is replaced by the shared empty map instead of returning the empty
            // LinkedHashMap, so callers get a read-only view in that case.
            if (map.isEmpty()) emptyMap() else map
        }
        19 -> {
            (target as BaseMainActivity).let {
                // Both the link and its extras come from the activity's detailState for the same
                // model Instrument. The string resource is passed as the third argument of
                // openLink.
                DI.openLink(
                        it,
                        it.detailState.linkFor(argument as de.oblefen.net.data.model.Instrument),
                        it.resources.getString(2131951858),
                        it.detailState.extrasFor(argument)
                )
            }
            Unit
        }
        20 -> {
            (target as BaseMainActivity).let {
                // The activity's own handler decides what to do with the data item. This branch
                // only forwards it.
                it.handleData(argument as BaseData)
            }
            Unit
        }
        // The fragment is shown on the activity's support fragment manager under a fixed tag, so
        // it can later be looked up by that tag through the standard FragmentManager lookup.
        21 -> {
            (target as SolreMexBottomSheetFragment).show(
                    (argument as BaseMainActivity).supportFragmentManager,
                    "SolreMexBottomSheetFragment"
            )
            Unit
        }
        11 -> {
            (target as VideoListFragment).let {
                val videoAdapter = it.adapter.getPresenter()
                // A null list fails here with NullPointerException because of !!, before any
                // adapter state changes.
                val videos = (argument as List<de.oblefen.net.data.model.JsonVideo>?)!!
                val header = it.resources.getString(R.string.share_videos_header)
                val videoList = videoAdapter.items.filterIsInstance<CommonViewType.VideoList>().firstOrNull()
                // On the first page, a header row is added ahead of the VideoList row, and both go
                // in only while no VideoList row exists yet.
                if (videoList == null) {
                    videoAdapter.addItem(CommonViewType.Header(videoAdapter.headerViewType, header))
                    videoAdapter.addItem(
                            CommonViewType.VideoList(videoAdapter.videoViewType, videos),
                            videos.size
                    )
                } else {
                    // The videos are appended to the list held by the existing row, so the adapter
                    // sees them without a new item. The range starts at the adapter's current
                    // itemCount, or 0 when no adapter is attached. For example, with 3 items and
                    // 20 new videos, the notification covers 20 positions starting at 3.
                    videoList.videos.addAll(videos)
                    val recyclerView = videoAdapter.recyclerView
                    RecyclerExtensions.notifyRangeInserted(
                            recyclerView,
                            recyclerView.adapter?.itemCount ?: 0,
                            videos.size
                    )
                }
            }
            Unit
        }
        26 -> {
            (target as FactListDetailFragment).let {
                val instrumentItems = argument as MutableList<InstrumentGroupWrapper>
                val adapter = it.adapter.getPresenter()
                // Holding the adapter's lock makes the lookup and the create-or-append a single
                // step for any other code that also synchronizes on this adapter. Without it, two
                // first pages could each find no list and both add one.
                synchronized(adapter) {
                    val instrumentList = adapter.items
                            .filterIsInstance<CommonViewType.ListViewType.InstrumentList>().firstOrNull()
                    // An empty first page still creates the list, and loading stays unset.
                    if (instrumentList == null) {
                        adapter.addItem(
                                CommonViewType.ListViewType.InstrumentList(adapter.instrumentViewType, instrumentItems)
                        )
                    } else if (instrumentItems.isNotEmpty()) {
                        instrumentList.instruments.addAll(instrumentItems)
                        val recyclerView = adapter.recyclerView
                        RecyclerExtensions.notifyRangeInserted(
                                recyclerView,
                                recyclerView.adapter?.itemCount ?: 0,
                                instrumentItems.size
                        )
                    } else {
                        // An empty page after the list exists marks the end: loading stays set, so
                        // no further page is requested until the list is reset.
                        adapter.loading = true
                    }
                }
            }
            Unit
        }
        9 -> {
            (target as NewsListFragment).let {
                val tabsAdapter = it.adapter.getPresenter()
                val newsType = it.newsType
                val tabTitles = it.tabTitles
                // Tab titles come from a string-array resource only when newsType is 1. Any other
                // type gets an empty array.
                val tabNames: Array<String> = if (it.newsType == 1) {
                    com.google.android.gms.ads.nonagon.signalgeneration.a_2.u(
                            tabTitles.resources,
                            2130903070,
                            "getStringArray(...)"
                    )
                } else {
                    emptyArray()
                }
                // The tabs row is added only once, because later calls find it already present and
                // skip it.
                if (tabsAdapter.items.filterIsInstance<CommonViewType.Tabs>().isEmpty()) {
                    tabsAdapter.addItem(CommonViewType.Tabs(tabsAdapter.tabsViewType, newsType, tabNames, 1))
                }
                val listViewModel = it.adapter.getPresenter()
                // The tab position is read from the last tab click, and it decides below whether
                // the page extends or replaces the list.
                val tabPosition = it.tabsClickedAction.tabPosition
                val newsInfos = argument as MutableList<NewsInfo>
                val listNewsListViewType = listViewModel.items
                        .filterIsInstance<CommonViewType.ListViewType.TabNewsList>().firstOrNull()
                if (listNewsListViewType == null) {
                    listViewModel.addItem(
                            CommonViewType.ListViewType.TabNewsList(
                                    listViewModel.getCustomViewType(),
                                    newsInfos,
                                    tabPosition
                            ),
                            newsInfos.size
                    )
                } else {
                    val recyclerView = listViewModel.recyclerView
                    // A page for the tab already shown is appended and announced as an inserted
                    // range starting at the adapter's item count.
                    if (tabPosition == listNewsListViewType.tab) {
                        listNewsListViewType.newsInfos.addAll(newsInfos)
                        RecyclerExtensions.notifyRangeInserted(
                                recyclerView,
                                recyclerView.adapter?.itemCount ?: 0,
                                newsInfos.size
                        )
                    } else {
                        // A page for another tab replaces the list contents and records the new
                        // tab. Because existing rows were removed, a range insert would not
                        // describe the change, so a refresh is issued instead.
                        listNewsListViewType.newsInfos.clear()
                        listNewsListViewType.newsInfos.addAll(newsInfos)
                        listNewsListViewType.tab = tabPosition
                        RecyclerExtensions.refresh(recyclerView, 0, 3)
                    }
                }
            }
            Unit
        }
        5 -> {
            (target as NewsDetailFragment).adapter.newsDetailAdapter.let { vm ->
                val news: NewsInfo = (argument as JsonNews).news
                // The news from the JSON wrapper is added as a web-view row on the detail adapter.
                vm.addItem(CommonViewType.WebView(vm.webViewType, news))
            }
            Unit
        }
        14 -> {
            (target as ListHolder).let {
                // The binding is inflated from the holder's inflater into the given RecyclerView
                // parent.
                val itemViewHolder = ListViewHolder(
                        FrameBinding3.inflate(
                                it.inflater,
                                (argument as RecyclerView)
                        )
                )
                // A non-recyclable holder is never put in the recycled pool for reuse at other
                // positions.
                itemViewHolder.setIsRecyclable(false)
                itemViewHolder
            }
        }
        2 -> {
            (target as HomeFragment).getPresenter().pushHelper.let {
                // The whole JsonHome object becomes the payload of a single FocusNews row in the
                // push helper.
                it.addItem(CommonViewType.FocusNews(
                        it.viewTypeFocusNews,
                        (argument as JsonHome)))
            }
            Unit
        }
        0 -> {
            (target as LoadDetailsCoroutine).let {
                // The coroutine is marked inactive and finished before the callback runs, so the
                // callback already sees it stopped. The callback's own result is discarded, and
                // this branch returns Unit.
                it.setActive(false)
                it.finish()
                val onClick = argument as () -> Any?
                onClick()
            }
            Unit
        }
        8 -> {
            (target as CommonShareCalrolinFragment).let {
                it.adapter.getPresenter().updateInstrumentHeader(argument as Instrument)
                it.adapter.getPresenter().updateSecondaryPush(argument)
                it.adapter.getPresenter().updateChart(argument)
                val adapter = it.adapter.getPresenter()
                val tradespot = argument.tradespot
                val tradespotItem = adapter.items.filterIsInstance<CommonViewType.Tradespot>().firstOrNull()
                // A tradespot counts as present only when it is non-null and its id is not 0. For
                // example, a tradespot with id 0 removes every tradespot row, just as null does.
                if (tradespot != null && tradespot.id != 0) {
                    if (tradespotItem == null) {
                        adapter.addItem(CommonViewType.Tradespot(adapter.tradespotViewType, tradespot))
                    } else {
                        // An existing row is updated in place by replacing its tradespot, and no
                        // new row is added.
                        tradespotItem.tradespot = tradespot
                    }
                } else {
                    adapter.removeItemsOfType(CommonViewType.Tradespot::class)
                }
                // The fragment's instrument is updated only after all presenter rows have been
                // adjusted.
                it.updateInstrument(argument)
            }
            Unit
        }
        1 -> {
            (target as EnumLookup).let {
                // An existing descriptor is returned as is. Otherwise a builder is created from
                // the argument string and the number of values, and each value's name is added in
                // declaration order. This branch does not assign the builder back to descriptor,
                // so each call made while descriptor is null builds a new one.
                it.descriptor ?: EnumMapBuilder(
                        (argument as String),
                        it.values.size
                ).also { result ->
                    it.values.forEach { value -> result.addElement(value.name, false) }
                }
            }
        }
        13 -> {
            TabsViewHolder((target as TabsAndNewsAdapter).let {
                // The layout is inflated with the RecyclerView as parent but with attachToRoot set
                // to false, so the view gets the parent's layout params while RecyclerView
                // attaches it itself.
                InstrumentsLayoutInslineTabsBinding.bind(
                        it.inflater.inflate(
                                2131558666,
                                (argument as RecyclerView),
                                false))
            }, null).also { iH -> iH.setIsRecyclable(false) }
        }
        27 -> {
            (target as CallbackDetailFragment).let {
                val newsInfos = argument as MutableList<NewsInfo>
                val adapter = it.adapter.getPresenter()
                synchronized(adapter) {
                    val newsList = adapter.items
                            .filterIsInstance<CommonViewType.ListViewType.NewsList>().firstOrNull()
                    // On the first page, a header row is added before the news list row, and both
                    // are added under the same lock.
                    if (newsList == null) {
                        adapter.addItem(CommonViewType.NewsListHeader(adapter.newsListHeaderViewType))
                        adapter.addItem(
                                CommonViewType.ListViewType.NewsList(adapter.newsListViewType, newsInfos),
                                newsInfos.size
                        )
                    } else {
                        // Later pages are appended to the existing row's list and announced as a
                        // range starting at the current item count.
                        newsList.newsInfos.addAll(newsInfos)
                        val recyclerView = adapter.recyclerView
                        RecyclerExtensions.notifyRangeInserted(
                                recyclerView,
                                recyclerView.adapter?.itemCount ?: 0,
                                newsInfos.size
                        )
                    }
                }
            }
            Unit
        }
        7 -> {
            (target as ArbitrageAdapter).let {
                // The holder is inflated without attaching to the parent and is marked
                // non-recyclable, the same as the default branch.
                val itemViewHolder = ChartViewHolder(
                        FrameTextBinding2.inflate(
                                it.inflater,
                                (argument as RecyclerView),
                                false
                        )
                )
                itemViewHolder.setIsRecyclable(false)
                itemViewHolder
            }
        }
        28 -> {
            (target as BaseInstrumentAdapter).let {
                // This holder receives the adapter's listener as well as a chip binding inflated
                // into the parent.
                ChartViewHolder(
                        it.listener,
                        ChartChipsBinding.inflate(
                                it.inflater,
                                (argument as RecyclerView)
                        )
                ).also { iH -> iH.setIsRecyclable(false) }
            }
        }
        4 -> {
            (target as BaseSearchFragment).let {
                var tabInstrumentList: CommonViewType.ListViewType.TabInstrumentList? = null
                // first throws NoSuchElementException when no row matches, and the empty catch
                // leaves the variable null in that case. The match uses exact class equality, so
                // subclasses of the row type are not found.
                try {
                    tabInstrumentList = it.getAdapter().getDelegate().items
                            .first { item -> item.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java }
                            as CommonViewType.ListViewType.TabInstrumentList
                } catch (e: NoSuchElementException) {
                }
                if (tabInstrumentList != null) {
                    // All rows of the found row's runtime class are removed, so old search results
                    // do not stack under new ones.
                    it.getAdapter().getDelegate().removeItemsOfType(tabInstrumentList::class)
                }
                var noDataMessage: CommonViewType.NoDataMessage? = null
                try {
                    noDataMessage = it.getAdapter().getDelegate().items
                            .first { item -> item.javaClass == CommonViewType.NoDataMessage::class.java }
                            as CommonViewType.NoDataMessage
                } catch (e: NoSuchElementException) {
                }
                if (noDataMessage != null) {
                    // Any earlier no-data row is also cleared before the new results are
                    // submitted.
                    it.getAdapter().getDelegate().removeItemsOfType(CommonViewType.NoDataMessage::class)
                }
                val adapter = it.getAdapter().getDelegate()
                // The argument is a Ref.ObjectRef whose element must be a List of InstrumentGroupWrapper.
                val results = (argument as Ref.ObjectRef<*>).element as List<InstrumentGroupWrapper>
                val firstBanner = it.exchangeRateViewModel.exchangeRateOverviewMrecBanner
                // Both banners get the fragment's qualified value before they are handed to the adapter.
                firstBanner.crypto = it.qualified
                val secondBanner = it.exchangeRateViewModel.exchangeRateOverviewMrec2Banner
                secondBanner.crypto = it.qualified
                // The results are submitted with both overview banners, and the last parameter is
                // left null.
                adapter.submitInstrumentList(results, listOf(firstBanner, secondBanner), null)
            }
            Unit
        }
        24 -> {
            (target as AnalysisOverviewFragment).let {
                // A fresh list: the cache hands back an empty page as an immutable list, and later pages are added to this one.
                val analyses = (argument as List<de.oblefen.net.data.model.JsonAnalysis>).toMutableList()
                // The progress indicator is hidden before the list is touched, including when the
                // page is empty.
                it.hideProgress()
                val analysesAdapter = it.adapter.delegate as AnalysesAdapter
                val tabPosition = it.lastTabsAction.tabPosition
                val banner = it.tracker.analysisOverviewMrecBanner
                synchronized(analysesAdapter) {
                    val analysesList = analysesAdapter.items
                            .filterIsInstance<CommonViewType.ListViewType.TabAnalysesList>().firstOrNull()
                    // Only the first page places banners. When analyses is empty, bannerSlots
                    // stays null and no banner is planned.
                    if (analysesList == null) {
                        val viewType = analysesAdapter.tabAnalysesListViewType
                        val availableBanners = listOf(banner)
                        var bannerSlots: List<AdViewParams?>? = null
                        if (analyses.isNotEmpty()) {
                            // A banner slot at index i is shown after the item at index i.
                            val slots = arrayOfNulls<AdViewParams>(analyses.size)
                            val groupHeaders = analyses.filterIsInstance<InstrumentGroupWrapper>()
                                    .filter { group -> group.viewType == 0 }
                            // With more than one group header, the slot just before each header
                            // after index 0 gets a banner. A header whose name equals the literal
                            // below takes the ad manager's dedicated banner. Other headers take
                            // banners in order from availableBanners, which holds only one, so
                            // only the first such header gets it. For example, non-matching
                            // headers at indexes 0, 4 and 9 fill slot 3 only.
                            if (groupHeaders.size > 1) {
                                var bannerIndex = 0
                                analyses.forEachIndexed { index, item ->
                                    if ((item as InstrumentGroupWrapper).viewType == 0 && index > 0) {
                                        if (item.headerName == "Kryptow\u00e4hrungen") {
                                            slots[index - 1] = analysesAdapter.adManagerLazy.value.marketOverviewMrec4Banner
                                        } else {
                                            if (availableBanners.size > bannerIndex) {
                                                slots[index - 1] = availableBanners[bannerIndex]
                                            }
                                            bannerIndex++
                                        }
                                    }
                                }
                            } else if (analyses.size > 6) {
                                for (index in analyses.indices) {
                                    if (index == 6) {
                                        slots[index] = if (availableBanners.size > 0) availableBanners[0]
                                        else availableBanners[availableBanners.size - 1]
                                    } else if (index == 12 && analyses.size > 19) {
                                        slots[index] = if (availableBanners.size > 0) availableBanners[0]
                                        else availableBanners[availableBanners.size - 1]
                                        break
                                    }
                                }
                            } else {
                                // Lists of 1 to 6 items get the banner after their last item. For
                                // example, 4 items fill slot 3.
                                slots[analyses.size - 1] = availableBanners[0]
                            }
                            bannerSlots = slots.toList()
                        }
                        analysesAdapter.addListItem(
                                CommonViewType.ListViewType.TabAnalysesList(
                                        viewType,
                                        analyses,
                                        tabPosition,
                                        // Slots without a banner stay null; the list readers take
                                        // each slot with getOrNull.
                                        adViewParams = bannerSlots as List<AdViewParams>?
                                ),
                                analyses.size
                        )
                    } else if (tabPosition == analysesList.tab) {
                        // A later page for the same tab is appended to the list the row already
                        // holds and announced as an inserted range.
                        analysesList.analyses.addAll(analyses)
                        val recyclerView = analysesAdapter.recyclerView
                        RecyclerExtensions.notifyRangeInserted(
                                recyclerView,
                                recyclerView.adapter?.itemCount ?: 0,
                                analyses.size
                        )
                    } else {
                        // A page for a different tab replaces the contents and records the new
                        // tab, followed by a refresh instead of a range insert.
                        analysesList.analyses.clear()
                        analysesList.analyses.addAll(analyses)
                        analysesList.tab = tabPosition
                        RecyclerExtensions.refresh(analysesAdapter.recyclerView, 0, 3)
                    }
                }
            }
            Unit
        }
        6 -> {
            (target as DerivativeCalrolinFragment).let {
                // This is the same update order as kind 25, and the cast smart-casts argument for
                // the following calls.
                it.adapter.getPresenter().updateInstrumentHeader(argument as Instrument)
                it.adapter.getPresenter().updateChart(argument)
                it.updateInstrument(argument)
            }
            Unit
        }
        10 -> {
            (target as ShareCalrolinFragment).let {
                val adapter = it.adapter.getPresenter()
                // The MGID row is added before the holder is built, so it stays in the list even
                // if the steps below fail.
                val mgid = ViewType.MGID(adapter.mgidType, argument as Instrument)
                adapter.addItem(mgid)
                try {
                    // The requested flag is set before inflating, so it stays true even when
                    // inflation or binding throws. The holder is cached on the adapter and bound
                    // immediately instead of being created by RecyclerView.
                    adapter.mgidRequested = true
                    val view = adapter.inflater.inflate(R.layout.mgid_item, adapter.recyclerView, false)
                    val holder = MgidItemViewHolder(view)
                    adapter.cachedMgidHolder = holder
                    holder.bindMgid(mgid)
                } catch (e: Exception) {
                    // Any exception is logged under a fixed tag and not rethrown, so the branch
                    // still returns Unit.
                    val logger = Logger.shared
                    logger.tag("ERROR LOADING OUTBRAIN")
                    logger.error(e)
                }
            }
            Unit
        }
        12 -> {
            (target as BalancesEstimatesAdapter).let {
                // The spinner holder receives the adapter's start and end spinner listeners
                // alongside the binding.
                val itemViewHolder = SpinnerViewHolder(
                        SpinnerPairBinding.inflate(
                                it.inflater,
                                (argument as RecyclerView),
                                false
                        ),
                        it.startSpinnerListener,
                        it.endSpinnerListener
                )
                itemViewHolder.setIsRecyclable(false)
                itemViewHolder
            }
        }
        15 -> {
            // The source is wrapped in a StreamWriterTask and handed, together with the
            // application scope and the target job context, to the helper call. The value read
            // from that call's result is what this branch returns.
            val source = argument as StreamSource
            io.ktor.utils.io.K_2.v(AppScope, target as JobContext, StreamWriterTask(source, null), 2).a
        }
        else -> {
            (target as InstrumentFeedAdapter).let {
                // This is the same holder construction as kind 7, but the inflater comes from an
                // InstrumentFeedAdapter.
                val itemViewHolder = ChartViewHolder(
                        FrameTextBinding2.inflate(
                                it.inflater,
                                (argument as RecyclerView),
                                false
                        )
                )
                itemViewHolder.setIsRecyclable(false)
                itemViewHolder
            }
        }
    }
}
