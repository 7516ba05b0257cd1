/*
 * Extends OverviewAdapter for the home screen. submitNewsList pairs news or market entries with ad
 * slots and adds them as one tab section. onCreateViewHolder inflates the home-specific rows, and
 * onBindViewHolder fills each holder from the first matching section in items, so a section must
 * be added before its rows are bound. The slider row keeps one scroll listener per nested list in
 * sliderScrollListeners, and binding a news row can pass that item's date to dateSelector.
 */
package home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import app.click.ClickHandler
import ads.AdConfig
import app.news.ui.NewsListenerImpl
import app.news.ui.SliderScrollListener
import app.news.ui.nonNullTyped
import app.instruments.list.InstrumentViewHolder
import app.news.ui.FactViewHolder
import app.news.ui.NewsInfoHolder
import app.news.ui.OverviewAdapter
import app.news.ui.SimpleViewHolder
import app.newsfeed.BannerSpecialsAdapter
import app.ui.binding.AbstractInflatedBinding
import app.ui.binding.CardDetailBinding
import app.ui.binding.DetailPanelBindingBase
import app.ui.binding.InstrumentGroupBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.NestedListBinding
import app.ui.binding.TwoLineBinding
import ads.AdViewParams
import util.StringUtils
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.util.FinnetLinearLayoutManager
import java.util.Date

/**
 * Passes true and both fragment references straight to OverviewAdapter; in this class,
 * dateSelector is only used when a news row is bound.
 */
class HomeAdapter(
    fm: FragmentActivity,
    homeFragment: HomeFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView,
    fragment: HomeFragment,
    val dateSelector: AdConfig
) : OverviewAdapter(fm, homeFragment, lifecycleOwner, recyclerView, true, fragment) {

    /**
     * These numbers are reported to OverviewAdapter through the view type overrides and hintType;
     * the holders this class inflates itself use 10 to 13, 20 and 21.
     */
    val viewTypeHeaderNews = 1
    val viewTypeFocusNews = 2
    val viewTypeTabInstruments = 3
    val viewTypeTabNewsList = 4
    val viewTypeTabShareVolumes = 5
    val viewTypeTabNews = 6
    val viewTypeSpare7 = 7
    val viewTypeSpare8 = 8
    val viewTypeSpare9 = 9

    /**
     * Keyed by the nested slider list so that a rebind can find and detach the listener it
     * attached before.
     */
    private val sliderScrollListeners = mutableMapOf<RecyclerView, RecyclerView.OnScrollListener>()

    override fun getSliderViewType(): Int {
        return viewTypeFocusNews
    }

    override fun getInstrumentListViewType(): Int {
        return viewTypeTabShareVolumes
    }

    override fun getNewsListViewType(): Int {
        return viewTypeTabNews
    }

    override fun getTabsViewType(): Int {
        return viewTypeTabNewsList
    }

    /**
     * Builds an ad slot array parallel to newsInfos, where a non-null entry at i is the ad paired
     * with item i. An empty newsInfos skips this and leaves the ad list null.
     */
    override fun submitNewsList(newsInfos: List<NewsInfo>, adParams: List<AdViewParams?>) {
        var newsAdViewParams: List<AdViewParams?>? = null

        if (newsInfos.isNotEmpty()) {
            val tempAdParams = arrayOfNulls<AdViewParams>(newsInfos.size)
            // Market groups are InstrumentGroupWrapper entries with viewType 0; more than one
            // selects per-group slots, otherwise fixed positions are used.
            var sizeOfIndicesMarkets = newsInfos
                .filterIsInstance<InstrumentGroupWrapper>()
                .filter { it.viewType == 0 }
                .size

            if (sizeOfIndicesMarkets > 1) {
                var indicesIndex = 0
                // Every market group after the first gets an ad slot right before it
                newsInfos.forEachIndexed { newsIndex, newsInfo ->
                    newsInfo as InstrumentGroupWrapper
                    if (newsInfo.viewType == 0) {
                        if (newsIndex > 0) {
                            // A crypto group takes marketOverviewMrec4Banner and consumes no entry
                            // of adParams.
                            if (newsInfo.headerName == "Kryptowährungen") {
                                tempAdParams[newsIndex - 1] = adManagerLazy.value.marketOverviewMrec4Banner
                            } else {
                                // Other groups take adParams in order, and indicesIndex advances
                                // even when adParams has run out. Example: plain groups at 0, 3
                                // and 5 with adParams [A] put A in slot 2 and leave slot 4 null.
                                if (adParams.size > indicesIndex) {
                                    tempAdParams[newsIndex - 1] = adParams[indicesIndex]
                                }
                                indicesIndex++
                            }
                        }
                    }
                }
            } else {
                // Lists longer than six items get an ad at index 6, and lists of twenty or more
                // also get one at 12: 25 items fill slots 6 and 12, while 15 items fill only slot
                // 6.
                if (newsInfos.size > 6) {
                    newsInfos.forEachIndexed { index, _ ->
                        if (index == 6) {
                            if (adParams.isNotEmpty()) {
                                tempAdParams[index] = adParams[0]
                            } else {
                                tempAdParams[index] = StringUtils.pickItem(1, adParams)
                            }
                        } else if (index == 12 && newsInfos.size > 19) {
                            if (adParams.isNotEmpty()) {
                                tempAdParams[index] = adParams[0]
                            } else {
                                tempAdParams[index] = StringUtils.pickItem(1, adParams)
                            }
                            newsAdViewParams = tempAdParams.toList()
                            return@forEachIndexed
                        }
                    }
                } else {
                    // Lists of one to six items put the first ad in the last slot, or null when
                    // adParams is empty; 4 items fill slot 3.
                    tempAdParams[newsInfos.size - 1] = adParams.getOrNull(0)
                }
            }
            newsAdViewParams = tempAdParams.toList()
        }

        addItem(
            CommonViewType.ListViewType.TabNewsList(viewTypeTabNews, newsInfos, adViewParams = newsAdViewParams.nonNullTyped()),
            newsInfos.size
        )
    }

    override fun hintType(): Int {
        return viewTypeTabInstruments
    }

    /**
     * Types 20 and 21 differ only in the binding and the second InstrumentClickListener argument,
     * 0 or 1; unlisted types fall through to OverviewAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10 -> FocusNewsViewHolder(
                TwoLineBinding.inflate(inflater, parent, false),
                FocusNewsOpener(this, 3)
            )

            20 -> {
                InstrumentViewHolder(
                    InstrumentGroupBinding.inflate(inflater, parent, false),
                    InstrumentClickListener(this, 0)
                )
            }

            21 -> {
                FactViewHolder(
                    ListHeaderBinding.inflate(inflater, parent, false),
                    InstrumentClickListener(this, 1)
                )
            }

            12 -> {
                SimpleViewHolder(AbstractInflatedBinding.inflate(inflater, parent).root)
            }

            13 -> {
                NewsInfoHolder(
                    CardDetailBinding.inflate(inflater, parent, false),
                    NewsListenerImpl(this),
                    activity
                )
            }

            11 -> {
                // newsSliderCallback must be set before a type 11 row is created, otherwise the !!
                // throws NullPointerException.
                SpecialSliderViewHolder(newsSliderCallback!!, activity,
                    NestedListBinding.inflate(inflater, parent, false))
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Dispatches on the holder's class, not on position. Each branch reads the first entry in
     * items whose class is exactly the section type, and first throws NoSuchElementException if
     * that section is missing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is FocusNewsViewHolder -> {
                val focusNews = items.first { it::class.java == CommonViewType.FocusNews::class.java } as CommonViewType.FocusNews
                val topNewsItem = focusNews.jsonHome.topNewsItem.let {
                    it.headline to it.date
                }

                val bindingFocusNews = holder.binding
                val dateFormatter = holder.dateFormatter
                val resources = holder.resourceReader

                // Visibility is restored explicitly because a recycled holder may have been hidden
                // by an earlier blank headline; isShown also checks ancestors.
                when (topNewsItem.first.isBlank()) {
                    true -> bindingFocusNews.root.visibility = View.GONE
                    else -> {
                        if (!bindingFocusNews.root.isShown) {
                            bindingFocusNews.root.visibility = View.VISIBLE
                        }
                    }
                }

                // The top news date is passed to Date as a timestamp, formatted by the holder's
                // formatRelative, and inserted into the author_date string.
                val date =
                    dateFormatter.formatRelative(Date(topNewsItem.second))
                bindingFocusNews.setTopText(topNewsItem.first)
                bindingFocusNews.setBottomText(resources.context.getString(R.string.author_date, date))
                bindingFocusNews.root.setOnClickListener(
                    ClickHandler(2, holder, focusNews)
                )
                bindingFocusNews.g()
            }

            holder is InstrumentViewHolder -> {
                val tabList = items.first { it::class.java == CommonViewType.ListViewType.TabInstrumentList::class.java }
                    as CommonViewType.ListViewType.TabInstrumentList
                // currentPosition is the section's first adapter position, so position 7 in a
                // section starting at 4 binds instrument 3 with ad slot 3; getOrNull leaves
                // out-of-range rows unbound.
                val index = position - tabList.currentPosition

                tabList.instruments.getOrNull(index)?.let {
                    holder.bindItem(it, tabList.adViewParams?.getOrNull(index))
                }
            }

            holder is FactViewHolder -> {
                val tab = items.first { it::class.java == CommonViewType.ListViewType.TabShareVolumeList::class.java }
                    as CommonViewType.ListViewType.TabShareVolumeList
                val index = position - tab.currentPosition

                // Unlike the instrument branch, facts is indexed directly, so a position past its
                // end throws.
                holder.bind(tab.facts[index], tab.adViewParams?.getOrNull(index))
            }

            holder is SpecialSliderViewHolder -> {
                val bannerSpecials = items.first { it::class.java == CommonViewType.BannerSpecials::class.java }
                    as CommonViewType.BannerSpecials

                // The nested list is rewired on every bind with a new layout manager and
                // BannerSpecialsAdapter.
                val sliderList = holder.binding.listView
                holder.recyclerView = sliderList
                val activity = holder.activity
                holder.llm = FinnetLinearLayoutManager(activity as FragmentActivity?)
                sliderList.layoutManager = holder.llm
                sliderList.adapter = BannerSpecialsAdapter(activity, bannerSpecials)
                holder.recyclerView.setOnTouchListener(holder)

                // Dropping the listener stored for this list before adding a new one keeps a
                // single SliderScrollListener per nested list; otherwise each rebind of a recycled
                // holder would stack another.
                sliderScrollListeners.remove(holder.recyclerView)?.let {
                    holder.recyclerView.removeOnScrollListener(it)
                }
                val sliderScrollListener = SliderScrollListener(holder)
                sliderScrollListeners[holder.recyclerView] = sliderScrollListener
                holder.recyclerView.addOnScrollListener(sliderScrollListener)
                holder.snapHelper.attachToRecyclerView(holder.recyclerView)

                // With no specials, the title, list and surrounding views are set to GONE.
                if (bannerSpecials.bannerSpecials.isEmpty()) {
                    holder.binding.apply {
                        titleText.visibility = View.GONE
                        listView.visibility = View.GONE
                        contentView.visibility = View.GONE
                        scrollHost.visibility = View.GONE
                    }
                }
            }

            holder is SimpleViewHolder -> {}

            holder is NewsInfoHolder -> {
                val newsList = items.first { it::class.java == CommonViewType.ListViewType.NewsList::class.java }
                    as CommonViewType.ListViewType.NewsList
                // getPositionInList maps the adapter position to an index in newsInfos, and the
                // same index selects the ad, which is null when no slot exists.
                val adapterPosition = getPositionInList(newsList, position)
                val ad: AdViewParams? =
                    newsList.adViewParams?.getOrNull(adapterPosition)

                holder.bind(newsList.newsInfos, adapterPosition, ad)

                // When canLoadItems accepts this index and the item's date, that date is passed to
                // dateSelector with a null first argument.
                if (newsList.canLoadItems(adapterPosition, newsList.newsInfos[adapterPosition].date)) {
                    val date = Date(newsList.newsInfos[adapterPosition].date)
                    dateSelector.onDateSelected(null, date)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

}
