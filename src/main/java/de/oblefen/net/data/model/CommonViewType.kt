/*
 * Models each row of a list screen as a CommonViewType subclass that carries an integer viewType,
 * its positions, optional ad parameters and the data the row shows. ListViewType adds itemCount
 * for rows that expand into several items. Rows that implement LoadableListViewType decide, when
 * the adapter position reaches their last item, whether more items should be fetched, and they
 * update their own page index or date as they answer. CurrentData, CurrentDataLowHigh,
 * BalancesEstimates and LastAssetValue derive their visible data when they are constructed, and
 * CurrentData and CurrentDataLowHigh filter again each time facts is assigned. Several viewType
 * constants share a value, so a viewType alone does not identify the subclass.
 */
package de.oblefen.net.data.model

import ads.AdViewParams
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.model.wrapper.FactListWrapper
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.model.wrapper.JsonAnalysisWrapper

/**
 * Holds the fields every row shares: originalPosition is required, currentPosition starts at 0
 * until it is assigned, viewId defaults to -1 and adViewParams to null for rows without ads. Every
 * subclass fixes viewType by passing one of the companion constants, or a caller-supplied value
 * where its constructor exposes one.
 */
abstract class CommonViewType(
    open var originalPosition: Int,
    open var currentPosition: Int = 0,
    val viewType: Int,
    val adViewParams: List<AdViewParams>? = null,
    val viewId: Int = -1
) {

    /**
     * Integer codes that the subclasses below pass as viewType. The 0 block is not the only
     * overlap: SIGNALS, PEER_GROUP, VIDEOS and BALANCES_ESTIMATES_HEADER are all 3, so a dispatch
     * on viewType alone cannot separate those rows either.
     */
    companion object {
        /**
         * Used only by Unknown, and negative so that it stays outside every other code in this
         * block.
         */
        const val VIEW_TYPE_UNKNOWN = -1

        /**
         * Integration rows use the 600 range. SP500Integration takes this 601 code, while
         * TradeButtonIntegration takes CH_TRADE_BUTTON (603).
         */
        const val VIEW_TYPE_TRADE_BUTTON_INTEGRATION = 601
        const val VIEW_TYPE_ZERO_BUTTON_INTEGRATION = 600
        const val VIEW_TYPE_CH_UBS_INTEGRATION = 604
        const val VIEW_TYPE_DISCLAIMER_INTEGRATION = 605
        const val VIEW_TYPE_CH_TRADE_BUTTON_INTEGRATION = 603
        const val VIEW_TYPE_BANNER_TAG_INTEGRATION = 602

        const val VIEW_TYPE_TABS = 104
        /**
         * BannerAdTop, BannerAdMrec and BannerAdFooter use 100 to 102, and all three extend
         * AdViewType.
         */
        const val VIEW_TYPE_BANNER_AD_TOP = 100
        const val VIEW_TYPE_BANNER_AD_FOOTER = 102
        const val VIEW_TYPE_BANNER_AD_MREC = 101

        /**
         * HEADER and PAGING_HEADER belong to Header and PagingHeader, and NO_DATA_MESSAGE belongs
         * to NoDataMessage.
         */
        const val VIEW_TYPE_HEADER = 500
        const val VIEW_TYPE_PAGING_HEADER = 501
        const val VIEW_TYPE_NO_DATA_MESSAGE = 550

        /**
         * UNITS, ANALYSIS, LOW_HIGH_WITH_HEADER, PROFILE and EXCHANGES are all 0, and Calrolin
         * also defaults to 0, so these rows cannot be told apart by viewType alone. A new constant
         * that must render differently needs a value not used in this block.
         */
        const val VIEW_TYPE_UNITS = 0
        const val VIEW_TYPE_ANALYSIS = 0
        const val VIEW_TYPE_LOW_HIGH_WITH_HEADER = 0
        const val VIEW_TYPE_PROFILE = 0
        const val VIEW_TYPE_EXCHANGES = 0

        const val VIEW_TYPE_EVENTS = 2

        const val VIEW_TYPE_OBJECTIVES = 1
        const val VIEW_TYPE_SIGNALS = 3
        const val VIEW_TYPE_PEER_GROUP = 3
        /**
         * Used by BannerSpecials, a single row that carries its whole list rather than a
         * ListViewType.
         */
        const val VIEW_TYPE_BANNER_SPECIALS = 11

        const val VIEW_TYPE_NEWS_LIST_HEADER = 12
        const val VIEW_TYPE_NEWS_LIST = 13
        /**
         * Used by NewsFeatureRequireLoginInfo, a row with no data beyond its position.
         */
        const val VIEW_TYPE_NEWS_FEATURE_REQUIRE_LOGIN = 44

        const val VIEW_TYPE_NEWS_SLIDER = 103
        /**
         * Used by TabAnalysesList, which loads more items by date.
         */
        const val VIEW_TYPE_TAB_ANALYSES_LIST = 50

        //tab share winner
        const val VIEW_TYPE_TAB_INSTRUMENT_LIST_SHARE_WINNER = 20

        //tab share volume
        const val VIEW_TYPE_TAB_INSTRUMENT_LIST_SHARE_VOLUME = 21
        const val VIEW_TYPE_VIDEOS = 3
        const val VIEW_TYPE_FOCUS_NEWS = 10
        const val VIEW_TYPE_VIDEO_LIST_HEADER = 40
        const val VIEW_TYPE_TAB_VIDEO_LIST = 41

        const val VIEW_TYPE_BOOKMARK = 42
        const val VIEW_TYPE_LAST_SEEN = 43


        /**
         * Used by GovernmentsBonds, which reuses TabInstrumentList and replaces only its default
         * viewType of 105.
         */
        const val VIEW_TYPE_GOVERNMENT_BOND = 30

        const val VIEW_TYPE_TAB_NEWS_LIST = 106
        const val VIEW_TYPE_TAB_INSTRUMENT_LIST = 105
        /**
         * Used by InstrumentList, the only row here that pages by an index instead of by a date.
         */
        const val VIEW_TYPE_INSTRUMENT_LIST = 107

        const val VIEW_TYPE_INSTRUMENT_HEADER = 108
        const val VIEW_TYPE_INSTRUMENT_QUOTE_VALUE_HEADER = 109

        const val VIEW_TYPE_CHART = 111
        const val VIEW_TYPE_CHART_PERFORMANCE = 112

        const val VIEW_TYPE_ON_VISTA_TRADING = 113

        const val VIEW_TYPE_TOP_NEWS = 114

        const val VIEW_TYPE_CHART_DIVIDEND = 117
        const val VIEW_TYPE_DIVIDEND_CALENDAR = 116
        /**
         * The default viewType of Data. A subclass of Data can pass a different code.
         */
        const val VIEW_TYPE_DATA = 115


        const val VIEW_TYPE_LAST_ASSET_VALUE = 118
        /**
         * Used by WebView rows, which carry a single NewsInfo.
         */
        const val VIEW_TYP_NEWS_DETAILS_WEBVIEW = 119
        const val VIEW_TYPE_INSTRUMENT_SECONDARY_PUSH_VIEW = 120

        const val VIEW_TYPE_CHART_SHAREHOLDER_STRUCTURE = 121
        const val VIEW_TYPE_SHAREHOLDER_STRUCTURE_FACT_LIST = 122
        const val VIEW_TYPE_SHAREHOLDER_STRUCTURE_FOOTER = 123
        const val VIEW_TYPE_TRADESPOT = 124
        const val VIEW_TYPE_CHART_PIE = 125
        const val VIEW_TYPE_CHART_PIE_LEGEND = 126
        const val VIEW_TYPE_CHART_GROUP = 127
        const val VIEW_TYPE_PAYOUTS_CALENDAR = 128
        const val VIEW_TYPE_CHART_PAYOUTS = 129

        /**
         * CurrentDataRate and CurrentDataBase use 60 and 61, and the LOW_HIGH pair 62 and 63
         * belong to the CurrentDataLowHigh subclasses. ARBITRAGE (64) belongs to
         * CurrentDataBaseArbitrage, which extends Calrolin rather than CurrentData.
         */
        const val VIEW_TYPE_CURRENT_DATA_RATE = 60
        const val VIEW_TYPE_CURRENT_DATA_BASE = 61
        const val VIEW_TYPE_CURRENT_DATA_RATE_LOW_HIGH = 62
        const val VIEW_TYPE_CURRENT_DATA_BASE_LOW_HIGH = 63
        const val VIEW_TYPE_CURRENT_DATA_ARBITRAGE = 64


        /**
         * These two are the defaults that CurrentData and CurrentDataLowHigh use when no viewType
         * is passed.
         */
        const val VIEW_TYPE_CALROLIN_CURRENT_DATA_FACTS = 300
        const val VIEW_TYPE_CALROLIN_CURRENT_DATA_LOW_HIGH = 301

        /**
         * HEADER is used by BalancesEstimatesHeader and ITEM by BalancesEstimates, and both are
         * built from the same kind of FactListWrapper list.
         */
        const val VIEW_TYPE_BALANCES_ESTIMATES_HEADER = 3
        const val VIEW_TYPE_BALANCES_ESTIMATES_ITEM = 4

    }

    /**
     * The base for rows that show a list of items. Its constructor never forwards currentPosition,
     * so every list row starts with currentPosition 0.
     */
    abstract class ListViewType constructor(
        originalPosition: Int,
        viewType: Int,
        adViewParams: List<AdViewParams>? = null,
        viewId: Int = -1
    ) : CommonViewType(
        originalPosition,
        viewType = viewType,
        adViewParams = adViewParams,
        viewId = viewId
    ) {

        /**
         * Each list row here derives this value from the size of its backing list.
         * BalancesEstimates instead counts the entries of its first year group.
         */
        abstract val itemCount: Int

        /**
         * In each implementation in this file, only one overload can return true, and the
         * pageIndex overload always returns false. A true answer means a load is due, and the
         * implementation records the new page or date as a side effect of that answer.
         */
        interface LoadableListViewType {
            fun canLoadItems(adapterPosition: Int): Boolean
            fun canLoadItems(adapterPosition: Int, date: Long): Boolean
            fun canLoadItems(adapterPosition: Int, pageIndex: Int): Boolean
        }

        /**
         * A tab row whose item count follows the size of videos. It does not implement
         * LoadableListViewType, so it cannot request more items.
         */
        class TabVideoList constructor(
            originalPosition: Int,
            val videos: List<JsonVideo>,
            adViewParams: List<AdViewParams>? = null,
        ) : ListViewType.TabListViewType(
            originalPosition,
            viewType = VIEW_TYPE_TAB_VIDEO_LIST,
            adViewParams = adViewParams,
        ) {

            override val itemCount: Int
                get() = videos.size
        }


        /**
         * Pages through instruments using a page counter. New groups are appended to the
         * instruments list, which this row owns.
         */
        class InstrumentList constructor(
            originalPosition: Int,
            instruments: List<InstrumentGroupWrapper>,
            pageIndex: Int = 0,
            adViewParams: List<AdViewParams>? = null
        ) : ListViewType(
            originalPosition,
            viewType = VIEW_TYPE_INSTRUMENT_LIST,
            adViewParams = adViewParams,
        ), ListViewType.LoadableListViewType {

            /**
             * Starts at the constructor value, which defaults to 0. Only the single-argument
             * canLoadItems can advance it, because the setter is private.
             */
            var pageIndex: Int = pageIndex
                private set

            /**
             * A new ArrayList is filled in init, so appending to it leaves the constructor
             * argument untouched.
             */
            val instruments: MutableList<InstrumentGroupWrapper> = ArrayList<InstrumentGroupWrapper>()

            init {
                this.instruments.addAll(instruments)
            }

            override val itemCount: Int
                get() = instruments.size

            /**
             * Returns false while adapterPosition is below lastIndex, and at or past it adds 1 to
             * pageIndex and returns true. Example: with 20 instruments lastIndex is 19, so
             * position 18 gives false, and position 19 moves pageIndex from 0 to 1 and gives true.
             * Each further call at position 19 or above advances the counter again until more
             * instruments are added. An empty list has lastIndex -1, so any position from -1 up
             * gives true.
             */
            override fun canLoadItems(adapterPosition: Int): Boolean {
                return if (adapterPosition < instruments.lastIndex) {
                    false
                } else {
                    pageIndex += 1
                    true
                }
            }

            /**
             * This row pages only through the single-argument overload, so this overload and the
             * date overload below always refuse.
             */
            override fun canLoadItems(adapterPosition: Int, pageIndex: Int): Boolean {
                return false
            }

            override fun canLoadItems(adapterPosition: Int, date: Long): Boolean {
                return false
            }

        }

        /**
         * Open so that GovernmentsBonds can reuse it with its own viewType. instruments is a var,
         * and itemCount reads the list that is current when it is called.
         */
        open class TabInstrumentList constructor(
            originalPosition: Int,
            var instruments: List<InstrumentGroupWrapper>,
            viewType: Int = VIEW_TYPE_TAB_INSTRUMENT_LIST,
            val additionalInfo: String? = null,
            adViewParams: List<AdViewParams>? = null,
            var bannerTag: BannerTag? = null
            ) : ListViewType.TabListViewType(
            originalPosition,
            viewType = viewType,
            adViewParams = adViewParams,
        ) {

            override val itemCount: Int
                get() = instruments.size
        }

        /**
         * A tab row whose item count follows the size of facts. It cannot request more items.
         */
        class TabShareVolumeList constructor(
            originalPosition: Int,
            val facts: List<FactWrapper>,
            adViewParams: List<AdViewParams>? = null,
        ) : ListViewType.TabListViewType(
            originalPosition,
            viewType = VIEW_TYPE_TAB_INSTRUMENT_LIST_SHARE_VOLUME,
            adViewParams = adViewParams,
        ) {

            override val itemCount: Int
                get() = facts.size
        }

        /**
         * Loads more items by date: tab is stored for callers, and date starts at 0 and is changed
         * only by canLoadItems.
         */
        class TabAnalysesList constructor(
            originalPosition: Int,
            analyses: List<JsonAnalysis>,
            var tab: Int = 0,
            private var date: Long = 0,
            adViewParams: List<AdViewParams>? = null,
        ) : ListViewType.TabListViewType(
            originalPosition,
            viewType = VIEW_TYPE_TAB_ANALYSES_LIST,
            adViewParams = adViewParams,
        ), ListViewType.LoadableListViewType {

            /**
             * A row-owned mutable copy of the constructor list, filled in init so that further
             * analyses can be appended.
             */
            val analyses: MutableList<JsonAnalysis> = ArrayList<JsonAnalysis>()

            init {
                this.analyses.addAll(analyses)
            }


            override val itemCount: Int
                get() = analyses.size


            override fun canLoadItems(adapterPosition: Int): Boolean {
                return false
            }

            /**
             * Gives true only when adapterPosition is at or past lastIndex and the date differs
             * from the stored one, and it then stores that date. Example: with 10 analyses and a
             * stored date of 0, position 9 with date 1000 stores 1000 and gives true. A second
             * call with 1000 gives false, and only a different date gives true again.
             */
            override fun canLoadItems(adapterPosition: Int, date: Long): Boolean {
                return if (adapterPosition >= analyses.lastIndex && this.date != date) {
                    this.date = date
                    true
                } else false
            }

            override fun canLoadItems(adapterPosition: Int, pageIndex: Int): Boolean {
                return false
            }

        }

        /**
         * The same date-based loading as TabAnalysesList, applied to NewsInfo items under a tab.
         */
        class TabNewsList constructor(
            originalPosition: Int,
            newsInfos: List<NewsInfo>,
            var tab: Int = 0,
            private var date: Long = 0,
            adViewParams: List<AdViewParams>? = null,
            ) : ListViewType.TabListViewType(
            originalPosition,
            viewType = VIEW_TYPE_TAB_NEWS_LIST,
            adViewParams = adViewParams,
        ), ListViewType.LoadableListViewType {

            val newsInfos: MutableList<NewsInfo> = ArrayList<NewsInfo>()

            init {
                this.newsInfos.addAll(newsInfos)
            }



            override val itemCount: Int
                get() = newsInfos.size


            override fun canLoadItems(adapterPosition: Int): Boolean {
                return false
            }

            override fun canLoadItems(adapterPosition: Int, date: Long): Boolean {
                // Uses the same rule as the analyses list: the last index must be reached and the
                // date must be new. The new date is stored so that the same date cannot start a
                // second load.
                return if (adapterPosition >= newsInfos.lastIndex && date != this.date) {
                    this.date = date
                    true
                } else false
            }

            override fun canLoadItems(adapterPosition: Int, pageIndex: Int): Boolean {
                return false
            }
        }

        /**
         * Uses the same date-based loading as TabNewsList, but extends ListViewType directly, so
         * it does not count as a tab row.
         */
        class NewsList constructor(
            originalPosition: Int,
            newsInfos: List<NewsInfo>,
            private var date: Long = 0,
            adViewParams: List<AdViewParams>? = null
        ) : ListViewType(
            originalPosition,
            viewType = VIEW_TYPE_NEWS_LIST,
            adViewParams = adViewParams,
        ), ListViewType.LoadableListViewType {

            val newsInfos: MutableList<NewsInfo> = ArrayList<NewsInfo>()

            init {
                this.newsInfos.addAll(newsInfos)
            }

            override val itemCount: Int
                get() = newsInfos.size

            override fun canLoadItems(adapterPosition: Int): Boolean {
                return false
            }

            override fun canLoadItems(adapterPosition: Int, pageIndex: Int): Boolean {
                return false
            }

            override fun canLoadItems(adapterPosition: Int, date: Long): Boolean {
                // Requires the last item to be reached and an unseen date. Repeated calls with the
                // same date give false after the first true.
                return if (adapterPosition >= newsInfos.lastIndex && date != this.date) {
                    this.date = date
                    true
                } else false
            }
        }

        /**
         * Marks list rows that are shown under tabs and adds no members. Here adViewParams has no
         * default, so every subclass must pass it on.
         */
        abstract class TabListViewType constructor(
            originalPosition: Int,
            viewType: Int,
            adViewParams: List<AdViewParams>?
        ) : ListViewType(
            originalPosition,
            viewType = viewType,
            adViewParams = adViewParams,
        )

    }

    /**
     * Holds the tab labels and the position of the main tab. instrumentType is optional and is
     * null by default.
     */
    class Tabs constructor(
        originalPosition: Int,
        val mainTabPosition: Int,
        val tabs: Array<String>,
        val instrumentType : Int? = null,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_TABS
    )

    /**
     * Not a ListViewType and not a LoadableListViewType. It has its own canLoadItems and a page
     * limit that defaults to 5.
     */
    class NewsSlider constructor(
        originalPosition: Int,
        newsInfos: List<NewsInfo>,
        private val pageLimit: Int = 5,
        var pageIndex : Int =  0,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_NEWS_SLIDER
    ) {

        val newsInfos: MutableList<NewsInfo> = ArrayList<NewsInfo>()

        /**
         * Does not change pageIndex, so the caller must advance it. Example: with pageLimit 5,
         * pageIndex values from 0 to 5 allow a load at or past the last index, and 6 stops further
         * loads.
         */
        fun canLoadItems(adapterPosition: Int): Boolean {
            return (adapterPosition >= newsInfos.lastIndex && pageIndex <= pageLimit)
        }

        /**
         * Must stay below the newsInfos declaration, because property initialisers and init blocks
         * run in the order they are declared.
         */
        init {
            this.newsInfos.addAll(newsInfos)
        }
    }

    class BalancesEstimatesHeader constructor(
        originalPosition: Int,
        factList: List<FactListWrapper>,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_BALANCES_ESTIMATES_HEADER
    ) {

        /**
         * Drops facts whose year is null and removes repeated years, keeping the order in which
         * each year first appears. Example: 2021, null, 2022, 2021 gives [2021, 2022].
         */
        private fun filterYears(factList: List<FactListWrapper>) = factList.filter { it.year != null }
            .map { it.year!! }.distinct()

        /**
         * Computed once, at construction. A later change to the source list does not update it.
         */
        val years = filterYears(factList)

    }

    /**
     * Splits the facts into one group per distinct year, keyed by the order of those years, so
     * that the header's years and these groups line up by index.
     */
    class BalancesEstimates constructor(
        originalPosition: Int,
        private val factList: List<FactListWrapper>,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_BALANCES_ESTIMATES_ITEM
    ) {
        /**
         * Keys are the indexes 0, 1, and so on of the distinct years, not the year strings
         * themselves.
         */
        val mapFactList : MutableMap<Int, List<FactListWrapper>> = mutableMapOf()

        /**
         * Example: with the years ["2021", "2022"], map[0] holds the facts for 2021 and map[1] the
         * facts for 2022, and each group also includes every fact whose viewType is 0.
         */
        init {
            val years = filterYears(factList)
            for ((index, year) in years.withIndex()) {
                mapFactList[index] = filterFactListByYear(this.factList, year)
            }
        }

        private fun filterYears(factList: List<FactListWrapper>) = factList.filter { it.year != null }
            .map { it.year!! }.distinct()

        /**
         * Facts with viewType 0 pass for every year. This puts them into each group whatever their
         * year value is.
         */
        private fun filterFactListByYear(
            factList: List<FactListWrapper>,
            year: String,
        ) : List<FactListWrapper> = factList.filter { it.viewType == 0 || it.year == year }

        /**
         * Counts only the first year group. It is 0 when no fact has a year, because key 0 is then
         * absent.
         */
        override val itemCount: Int
            get() = mapFactList[0]?.size ?: 0
    }

    class LastSeenListHeader(
        originalPosition: Int,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_LAST_SEEN
    )

    class BookmarkListHeader(
        originalPosition: Int,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_BOOKMARK
    )

    class NewsFeatureRequireLoginInfo(
        originalPosition: Int,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_NEWS_FEATURE_REQUIRE_LOGIN
    )

    // topNews
    class TopNews constructor(
        originalPosition: Int,
        var newsInfo: NewsInfo
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_TOP_NEWS
    )

    /**
     * Picks one fact at construction. fact is null when no fact's factValue key equals filterKey,
     * or when factValue is null.
     */
    class LastAssetValue constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
        filterKey: String,
        val instrumentType : Int = 0,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_LAST_ASSET_VALUE,
    ) {
        /**
         * find returns the first match, so when two facts share the key, the later one is ignored.
         */
        val fact: FactWrapper? = facts.find { it.factValue?.key == filterKey }
    }

    class InstrumentSecondaryPush constructor(
        originalPosition: Int,
        var instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_INSTRUMENT_SECONDARY_PUSH_VIEW
    )

    class WebView constructor(
        originalPosition: Int,
        val newsInfo: NewsInfo
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYP_NEWS_DETAILS_WEBVIEW
    )

    /**
     * Open so that a different viewType can be passed. facts is a var, and itemCount follows any
     * list assigned to it.
     */
    open class Data constructor(
        originalPosition: Int,
        var facts: List<FactWrapper>,
        viewType: Int = VIEW_TYPE_DATA
    ) : CommonViewType.ListViewType(
        originalPosition,
        viewType = viewType,
    ) {

        override val itemCount: Int
            get() = facts.size
    }


    /**
     * Serves as the base of CurrentDataBaseArbitrage, which changes only the viewType.
     */
    open class Calrolin constructor(
        originalPosition: Int,
        var facts: List<FactWrapper>,
        viewType: Int = 0
    ) : ListViewType(
        originalPosition,
        viewType = viewType,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    class CurrentDataBaseArbitrage constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
    ) : Calrolin(
        originalPosition,
        facts = facts,
        viewType = VIEW_TYPE_CURRENT_DATA_ARBITRAGE
    )

    class DividendCalendar constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_DIVIDEND_CALENDAR,
    ) {

        override val itemCount: Int
            get() = facts.size
    }


    /**
     * Shows only the facts whose factValue key is in filterKeys. When filterKeys is null, every
     * fact is kept.
     */
    open class CurrentData constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
        private val filterKeys: List<String>? = null,
        val instrument: Instrument? = null,
        viewType: Int = VIEW_TYPE_CALROLIN_CURRENT_DATA_FACTS
    ) : ListViewType(
        originalPosition,
        viewType = viewType,
    ) {

        /**
         * The setter filters again on every assignment, so facts never holds an entry that fails
         * the keys. The initial value is filtered as well, because filterKeys is set by the
         * constructor before this initialiser runs.
         */
        var facts: List<FactWrapper> = filterByKeys(facts)
            set(value) {
                field = filterByKeys(value)
            }

        /**
         * Keeps fact order, and the break stops one fact from being added twice. Example: with the
         * keys ["a", "b"] and facts keyed a, c, b, null, the result is [a, b]. Empty filterKeys
         * skips every fact and returns an empty list.
         */
        private fun filterByKeys(value: List<FactWrapper>): List<FactWrapper> {
            return filterKeys?.let { filterKeys ->
                val newList = mutableListOf<FactWrapper>()
                for (fact in value) {
                    if (filterKeys.isEmpty()) continue

                    for (key in filterKeys) {
                        if (fact.factValue?.key == key) {
                            newList.add(fact)
                            break
                        }
                    }
                }
                newList
            } ?: value
        }

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * Passes no filterKeys and no instrument, so all facts are kept and instrument stays null.
     */
    class CurrentDataRate constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
    ) : CurrentData(
        originalPosition,
        facts = facts,
        viewType = VIEW_TYPE_CURRENT_DATA_RATE,
    )

    /**
     * Like CurrentDataRate, it passes no filterKeys and keeps every fact. Only the viewType
     * differs.
     */
    class CurrentDataBase constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
    ) : CurrentData(
        originalPosition,
        facts = facts,
        viewType = VIEW_TYPE_CURRENT_DATA_BASE,
    )

    /**
     * Has the same filtering rules as CurrentData, without the instrument field. The filter code
     * is a separate copy, so a change made to one class does not reach the other.
     */
    open class CurrentDataLowHigh constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
        private val filterKeys: List<String>? = null,
        viewType: Int = VIEW_TYPE_CALROLIN_CURRENT_DATA_LOW_HIGH,
    ) : ListViewType(
        originalPosition,
        viewType = viewType,
    ) {

        var facts: List<FactWrapper> = filterByKeys(facts)
            set(value) {
                field = filterByKeys(value)
            }

        /**
         * A null filterKeys returns the list unchanged, and an empty one returns an empty list.
         * Otherwise each fact is kept at most once, in its original order.
         */
        private fun filterByKeys(value: List<FactWrapper>): List<FactWrapper> {
            return filterKeys?.let { filterKeys ->
                val newList = mutableListOf<FactWrapper>()
                for (fact in value) {
                    if (filterKeys.isEmpty()) continue

                    for (key in filterKeys) {
                        if (fact.factValue?.key == key) {
                            newList.add(fact)
                            break
                        }
                    }
                }
                newList
            } ?: value
        }

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * Passes no filterKeys, so every fact given to this row is kept.
     */
    class CurrentDataRateLowHigh constructor(
        originalPosition: Int,
        facts: List<FactWrapper>,
    ) : CurrentDataLowHigh(
        originalPosition,
        facts = facts,
        viewType = VIEW_TYPE_CURRENT_DATA_RATE_LOW_HIGH,
    )


    /**
     * Also unfiltered. It differs from CurrentDataRateLowHigh only in its viewType code.
     */
    class CurrentDataBaseLowHigh constructor(
        originalPosition: Int,
        facts: List<FactWrapper>
    ) : CurrentDataLowHigh(
        originalPosition,
        facts = facts,
        viewType = VIEW_TYPE_CURRENT_DATA_BASE_LOW_HIGH,
    )

    /**
     * Loads more items by date like the news lists. Its date is a public var, so other code can
     * reset it and allow the same date to start a load again.
     */
    class VideoList constructor(
        originalPosition: Int,
        videos: List<JsonVideo>,
        var date: Long = 0,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_VIDEOS,
    ), ListViewType.LoadableListViewType {

        /**
         * A row-owned copy, filled in init so that more videos can be appended later.
         */
        val videos: MutableList<JsonVideo> = ArrayList<JsonVideo>()

        init {
            this.videos.addAll(videos)
        }

        override val itemCount: Int
            get() = videos.size

        override fun canLoadItems(adapterPosition: Int): Boolean {
            return false
        }

        override fun canLoadItems(adapterPosition: Int, date: Long): Boolean {
            // Gives true only at or past lastIndex with a date that differs from the stored one,
            // and stores that date.
            return if (adapterPosition >= videos.lastIndex && date != this.date) {
                this.date = date
                true
            } else false
        }

        override fun canLoadItems(adapterPosition: Int, pageIndex: Int): Boolean {
            return false
        }
    }


    class Objectives constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_OBJECTIVES,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * Shares viewType 3 with PeerGroup, VideoList and BalancesEstimatesHeader.
     */
    class Signals constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_SIGNALS,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * Uses viewType 0 and shares it with several other rows, as the constant block notes.
     */
    class Units constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_UNITS,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    class PayoutsCalendar constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>,
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_PAYOUTS_CALENDAR,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * A single row for one analysis rather than a list, and it uses viewType 0.
     */
    class Analysis constructor(
        originalPosition: Int,
        val analysis: JsonAnalysisWrapper
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_ANALYSIS,
    )

    /**
     * headerName defaults to an empty string, so a header can be created with only a position.
     */
    class Header constructor(
        originalPosition: Int,
        val headerName: String = ""
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_HEADER,
    )

    /**
     * Both navigation flags default to false, and newsInfo is optional.
     */
    class PagingHeader constructor(
        originalPosition: Int,
        val headerName: String = "",
        val isNaviLeftEnabled : Boolean = false,
        val isNaviRightEnabled : Boolean = false,
        val newsInfo : NewsInfo? = null,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_PAGING_HEADER,
    )

    class NoDataMessage constructor(
        originalPosition: Int
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_NO_DATA_MESSAGE,
    )

    /**
     * Holds Fact values directly rather than FactWrapper. itemCount is the number of those facts.
     */
    class LowHighWithHeader constructor(
        originalPosition: Int,
        val facts: List<Fact>
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_LOW_HIGH_WITH_HEADER,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    class Profile constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_PROFILE,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    class NewsListHeader constructor(
        originalPosition: Int,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_NEWS_LIST_HEADER
    )

    class VideoListHeader constructor(
        originalPosition: Int,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_VIDEO_LIST_HEADER
    )

    /**
     * Unlike the base class, it requires a non-null adViewParams list. The same holds for
     * BannerAdTop and BannerAdMrec.
     */
    class BannerAdFooter constructor(
        originalPosition: Int,
        adViewParams: List<AdViewParams>
    ) : AdViewType(
        originalPosition,
        viewType = VIEW_TYPE_BANNER_AD_FOOTER,
        adViewParams = adViewParams,
    )


    class BannerAdTop constructor(
        originalPosition: Int,
        adViewParams: List<AdViewParams>
    ) : AdViewType(
        originalPosition,
        viewType = VIEW_TYPE_BANNER_AD_TOP,
        adViewParams = adViewParams,
    )

    class BannerAdMrec constructor(
        originalPosition: Int,
        adViewParams: List<AdViewParams>
    ) : AdViewType(
        originalPosition,
        viewType = VIEW_TYPE_BANNER_AD_MREC,
        adViewParams = adViewParams,
    )

    class FocusNews constructor(
        originalPosition: Int,
        var jsonHome: JsonHome
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_FOCUS_NEWS,
    )

    class BannerSpecials constructor(
        originalPosition: Int,
        val bannerSpecials: List<BannerSpecial>
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_BANNER_SPECIALS,
    )

    /**
     * A list row whose count follows facts. Its viewType 3 is shared with Signals and VideoList.
     */
    class PeerGroup constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_PEER_GROUP,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * A single chart row. facts can be reassigned, but this row has no itemCount.
     */
    class ChartPerformance constructor(
        originalPosition: Int,
        facts: List<FactWrapper>
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART_PERFORMANCE,
    ) {

        var facts: List<FactWrapper> = facts
    }

    class Chart constructor(
        originalPosition: Int,
        var instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART,
    )

    class ChartDividend constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART_DIVIDEND,
    )

    class ChartPayouts constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART_PAYOUTS,
    )

    /**
     * Holds Fact values and counts one item per value.
     */
    class ChartGroup constructor(
        originalPosition: Int,
        val values: List<Fact>
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART_GROUP,
    ) {

        override val itemCount: Int
            get() = values.size
    }

    /**
     * A single pie chart row. ChartPieLegend takes the same kind of FactValue list, but it is a
     * list row with one item per value.
     */
    class ChartPie constructor(
        originalPosition: Int,
        val values: List<FactValue>
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART_PIE,
    )

    class ChartPieLegend constructor(
        originalPosition: Int,
        val values: List<FactValue>
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_CHART_PIE_LEGEND,
    ) {

        override val itemCount: Int
            get() = values.size
    }

    class Events constructor(
        originalPosition: Int,
        val facts: List<FactWrapper>
    ) : ListViewType(
        originalPosition,
        viewType = VIEW_TYPE_EVENTS,
    ) {

        override val itemCount: Int
            get() = facts.size
    }

    /**
     * Reuses TabInstrumentList with viewType 30. It leaves additionalInfo, adViewParams and
     * bannerTag null.
     */
    class GovernmentsBonds constructor(
        originalPosition: Int,
        instruments: List<InstrumentGroupWrapper>
        ) : ListViewType.TabInstrumentList(
        originalPosition,
        instruments = instruments,
        viewType = VIEW_TYPE_GOVERNMENT_BOND,
        )


    class UbsDetailPageIntegration constructor(
        originalPosition: Int,
        val instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CH_UBS_INTEGRATION,
    )

    class DisclaimerIntegration constructor(
        originalPosition: Int,
        val instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_DISCLAIMER_INTEGRATION,
    )

    /**
     * Uses the CH_TRADE_BUTTON code 603, not TRADE_BUTTON_INTEGRATION.
     */
    class TradeButtonIntegration constructor(
        originalPosition: Int,
        val instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_CH_TRADE_BUTTON_INTEGRATION,
    )

    /**
     * Takes the TRADE_BUTTON_INTEGRATION code 601.
     */
    class SP500Integration constructor(
        originalPosition: Int,
        val instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_TRADE_BUTTON_INTEGRATION,
    )

    class InstrumentHeader constructor(
        originalPosition: Int,
        var instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_INSTRUMENT_HEADER
    )

    class InstrumentQuoteValueHeader constructor(
        originalPosition: Int,
        val instrument : Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_INSTRUMENT_QUOTE_VALUE_HEADER,
    )

    class Tradespot constructor(
        originalPosition: Int,
        var tradespot: JsonTradespot
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_TRADESPOT,
    )

    class ZeroButtonIntegration constructor(
        originalPosition: Int,
        val instrument: Instrument
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_ZERO_BUTTON_INTEGRATION,
    )

    /**
     * instrument may be null here, unlike the other integration rows, while tagSection is always
     * required.
     */
    class BannerTagIntegration constructor(
            originalPosition: Int,
            val instrument: Instrument?,
            val tagSection: String
    ) : CommonViewType(
            originalPosition,
            viewType = VIEW_TYPE_BANNER_TAG_INTEGRATION,
    )

    class ShareholderStructureFooter constructor(
        originalPosition: Int,
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_SHAREHOLDER_STRUCTURE_FOOTER
    )


    /**
     * The base for the banner ad rows. It forwards adViewParams to CommonViewType, where the ad
     * parameters are stored.
     */
    abstract class AdViewType constructor(
        originalPosition: Int,
        viewType: Int,
        adViewParams: List<AdViewParams>? = null
    ) : CommonViewType(
        originalPosition,
        viewType = viewType,
        adViewParams = adViewParams,
    ) {

        fun reloadAd() {
            // Only reads the view type; no reload is triggered here.
            viewType
        }
    }

    /**
     * A fallback row whose viewType is -1 and which carries no data.
     */
    class Unknown constructor(
        originalPosition: Int
    ) : CommonViewType(
        originalPosition,
        viewType = VIEW_TYPE_UNKNOWN
    )
}
