/*
 * Drives a RecyclerView for one depot or watchlist by mixing up to three fixed rows with the
 * entries of detailData.depotDetailList, and picks row layouts from isDepot and showCharts.
 * getItemViewType maps each position either to a fixed view type (2, 3 or 4) or to the viewType of
 * a list entry. onCreateViewHolder turns that type into a holder, and onBindViewHolder dispatches
 * on the holder's class to fill it from detailData. Every list lookup subtracts headerCount, which
 * is set only during construction. Column labels, sort arrows and hidden columns come from user
 * preferences, and for watchlist rows from a shared sort cache, on each bind, while the chart
 * period spinner reports back through onItemSelected, which stores the chosen period and flags the
 * depot view model.
 */
package de.oblefen.net.depots

import app.adapter2.MultiAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import binding.DepotRowBinding
import binding.DepotSettingsBinding
import binding.DepotSummaryBinding
import app.ui.binding.DetailBinding
import app.ui.binding.ChartDetailBindingBase
import app.ui.binding.HeaderBinding
import binding.WatchlistSettingsBinding
import app.click.ClickHandler
import columns.ColumnTitles
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.DepotType
import de.oblefen.net.data.model.Instrument
import app.depot.ScopedDepotBase
import app.depot.InstrumentRowHolder
import app.depot.DepotHolder
import app.depot.DepotInstrumentViewHolder
import app.depot.DepotInstrumentViewHolder2
import holder.DepotInstrumentViewHolderBase
import app.depot.DepotLongClickListener
import app.depot.DepotOverviewSettings
import app.depot.DepotRowViewHolder
import app.depot.EmptyViewHolder
import app.depot.InstrumentClickListener
import app.depot.ItemLongClickListener
import app.depot.PlaceholderViewHolder
import app.depot.SortClickListener
import app.depot.SortOptionClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.list.DepotClickListener
import extensions.replaceCurrencyCodes
import extensions.replaceEuroSign
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.view.ViewFinder
import app.account.UserManager
import extensions.getDepotViewModel
import views.AndroidContextHolder
import de.oblefen.net.R

/**
 * Adapter for a single depot or watchlist: a few fixed rows (summary, chart period selector,
 * headers) followed by the entries of detailData.depotDetailList. It also listens to the
 * chart period spinner.
 */
class DepotAdapter(
    private val fragment: FragmentActivity,
    val detailData: DepotDetailData,
    private val depotClickListener: DepotClickListener,
    private val watchlistCallbacks: DepotItemEditListener,
    private val depotCallbacks: DepotItemEditListener,
    type: Int,
    var showCharts: Boolean,
    resetCharts: Boolean,
    private val showPerformance: Boolean,
    private val finApi: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AdapterView.OnItemSelectedListener,
    KoinComponent {

    /** The host activity (the adapter's fragment parameter holds it). */
    val activity: FragmentActivity get() = fragment

    /**
     * The UserManager is fetched from Koin only on first access, under a lock, so building the
     * adapter resolves it only when the resetCharts branch runs; otherwise the first sort binding
     * or chart period row does.
     */
    private val userManagerLazy: Lazy<UserManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    /**
     * Any type value other than the two watchlist types counts as a depot, so an unknown type gets
     * the depot layout with its summary row.
     */
    val isDepot = (type != DepotType.WEB_WATCHLIST.type && type != DepotType.APP_WATCHLIST.type)
    /**
     * Number of fixed rows ahead of the detail list: one for a depot, plus two more when charts
     * are shown (chart period selector and column header row). A depot with charts gives 3, and a
     * watchlist without charts gives 0. Every list lookup in this class indexes with
     * position - headerCount.
     */
    var headerCount: Int = if (isDepot) 1 else 0
        /**
         * Only the init block changes it after construction.
         */
        private set
    /**
     * Starts true so that the first onItemSelected callback this adapter receives is dropped.
     */
    private var ignoreSelection: Boolean = true

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so userManagerLazy
     * and headerCount already exist here. The reset must clear showCharts and store false before
     * the chart rows are counted below; otherwise headerCount would include rows that are never
     * shown.
     */
    init {
        if (resetCharts) {
            showCharts = false
            // The reset is also written to pref_key_show_depot_charts, so the stored preference
            // matches the local flag.
            userManagerLazy.value.preferences.putBoolean("pref_key_show_depot_charts", false)
        }
        // A watchlist with charts ends at 2 (period selector and column header), a depot with
        // charts at 3.
        if (showCharts) headerCount += 2
    }

    /**
     * Walks backwards from the given list index to 0 and returns the first non-empty headerName,
     * which is the section an entry belongs to; an entry that carries its own name returns that
     * name. With entries [header "A", row, row], index 2 returns "A". If no entry up to the index
     * carries a name, or the index is negative, the result is "". An index past the end of the
     * list throws.
     */
    private fun findHeaderName(position: Int): String {
        for (i in position downTo 0) {
            if (detailData.depotDetailList[i].headerName.isNotEmpty()) {
                return detailData.depotDetailList[i].headerName
            }
        }
        return ""
    }

    override fun getItemCount(): Int {
        // Fixed rows plus entries: a depot with charts and 5 entries reports 8 rows, and an empty
        // watchlist without charts reports 0.
        return detailData.depotDetailList.size + headerCount
    }

    /**
     * The first positions hold the fixed rows:
     * 2 -> depot summary
     * 3 -> column header row
     * 4 -> chart period selector
     * All other positions take the view type of their wrapper.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions per layout: a depot with charts has 0 summary, 1 period selector and 2 column
        // header; a watchlist with charts has 0 period selector and 1 column header; a depot
        // without charts has 0 summary; a watchlist without charts has no fixed rows. Every later
        // position falls through to the list. onCreateViewHolder keys on the type alone, so a list
        // entry reporting 2, 3 or 4 would get a fixed-row holder.
        return when (position) {
            0 -> {
                if (isDepot && showCharts) {
                    2
                } else if (!isDepot && showCharts) {
                    4
                } else if (isDepot) {
                    2
                } else {
                    // Only a watchlist without charts reaches this branch; its headerCount is 0,
                    // so position 0 is list entry 0.
                    detailData.depotDetailList[position - headerCount].viewType
                }
            }
            1 -> {
                if (isDepot && showCharts) {
                    4
                } else if (!isDepot && showCharts) {
                    3
                } else {
                    // Reached by a depot without charts (position 1 becomes entry 0) and by a
                    // watchlist without charts (position 1 becomes entry 1).
                    detailData.depotDetailList[position - headerCount].viewType
                }
            }
            2 -> {
                if (isDepot && showCharts) {
                    3
                } else {
                    // Here position 2 is entry 1 for a depot without charts, entry 0 for a
                    // watchlist with charts and entry 2 for a watchlist without charts.
                    detailData.depotDetailList[position - headerCount].viewType
                }
            }
            else -> {
                // From position 3 on, every layout reads the list; for a depot with charts,
                // position 3 is entry 0.
                detailData.depotDetailList[position - headerCount].viewType
            }
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. The when takes the first branch that
     * matches, so a holder that is an instance of more than one listed class is bound by the
     * earlier branch. The summary branch reads only detailData.depot, while section and instrument
     * branches index the list with position - headerCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DepotInstrumentViewHolderBase -> {
                val depotViewHolder = holder
                // The summary uses only the depot totals and ignores position.
                val depot = detailData.depot

                val currency = depot.depotCurrency.replaceEuroSign()

                // The total value goes into the extra text slot. The other summary texts follow
                // the same pattern: a formatted number, a space, then the currency with the euro
                // sign replaced.
                val allValueString =
                    depotViewHolder.service.formatWithPreference(depot.allValue) + " $currency"
                depotViewHolder.host.setExtraText(allValueString)

                val allValue = depot.allValue
                val allPerformanceAbsoluteValue = depotViewHolder.host.allPerformanceAbsoluteValue
                val todayPerformanceAbsoluteValue = depotViewHolder.host.todayPerformanceAbsoluteValue

                // The test is strictly greater than one million. A value of exactly 1,000,000
                // keeps the layout's text sizes, while 1,000,001 sets the three amount texts to 14
                // sp.
                if (allValue > 1000000) {
                    depotViewHolder.host.thirdText.textSize = 14f
                    todayPerformanceAbsoluteValue.textSize = 14f
                    allPerformanceAbsoluteValue.textSize = 14f
                }

                // The extra true argument is passed for both absolute changes, today and overall,
                // but not for the total value or the buying price.
                depotViewHolder.host.setSecondaryText(
                    depotViewHolder.service.formatWithPreference(depot.todayAbsolute, true) + " $currency"
                )

                depotViewHolder.host.setActionText(
                    depotViewHolder.service.formatWithPreference(depot.allAbsolute, true) + " $currency"
                )

                // Today's percent goes in the quaternary slot and the overall percent in the
                // tertiary slot; the tint calls below address the percent views by their own
                // names.
                depotViewHolder.host.setQuaternaryText(depotViewHolder.service.formatPercentWithOptions(depot.todayPercent, true))
                depotViewHolder.host.setTertiaryText(depotViewHolder.service.formatPercentWithOptions(depot.allPercent, true))
                depotViewHolder.host.setPrimaryText(
                    depotViewHolder.service.formatWithPreference(depot.buyingPrice) + " $currency"
                )
                // The bindings are flushed before tinting, so the tint helpers act on views that
                // already show this depot's values.
                depotViewHolder.host.executePendingBindings()
                AndroidContextHolder.tintPercentText(depotViewHolder.host.todayPerformancePercentValue)
                AndroidContextHolder.tintPercentText(depotViewHolder.host.allPerformancePercentValue)
                AndroidContextHolder.tintValueText(todayPerformanceAbsoluteValue)
                AndroidContextHolder.tintValueText(allPerformanceAbsoluteValue)
            }
            is InstrumentRowHolder -> {
                // Section header row, used when charts are on; its title is the entry's
                // headerName.
                val detail = detailData.depotDetailList[position - headerCount]
                val expanded = holder.expanded
                val binding = holder.row

                // Only the collapsed state sets the two extra header views; this bind does not
                // touch their visibility when the holder is expanded.
                if (!expanded) {
                    binding.extraHeaderStart.visibility = View.GONE
                    binding.extraHeaderEnd.visibility = View.GONE
                }
                binding.setTitle(detail.headerName)
                binding.executePendingBindings()
            }
            is DepotHolder -> {
                // Depot section header with sortable column titles, one per section entry in the
                // list.
                val detail = detailData.depotDetailList[position - headerCount]
                val currency = detailData.depot.depotCurrency
                // The order comes from one global preference that defaults to "name-asc", not from
                // the section's settings key, so every depot section header shows the same arrow.
                val orderBy = userManagerLazy.value.preferences
                    .getString("pref_key_depot_entry_order", "name-asc")
                holder.pageSettings.setTitle(detail.headerName)
                holder.pageSettings.currency = currency.replaceCurrencyCodes()

                // The key embeds the section header name, so two sections with the same name share
                // one key. settingsKey is read back from the holder after depotSettingsKey is set,
                // and "_sort" is appended for the sort listeners.
                holder.depotSettingsKey = "DepotDetailFragment.DEPOT.${detail.headerName}"
                val headerName = holder.settingsKey
                val headerNameForSorting = "${headerName}_sort"

                // Click handler code 5 belongs to the depot header's settings button; the
                // watchlist header uses 6 and watchlist rows use 7.
                holder.pageSettings.settingsButton.setOnClickListener(
                    ClickHandler(5, holder, detail)
                )
                // Each column gets a SortClickListener with the current order, the holder, the
                // sort key and a column index: 0 name, 1 today performance, 2 overall performance,
                // 3 today amount, 4 overall amount, 5 quote, 6 sum overall, 7 worth. The index is
                // the only argument that differs between the listeners.
                holder.pageSettings.nameColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        0
                    )
                )
                holder.pageSettings.todayPerformanceColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        1
                    )
                )
                holder.pageSettings.allPerformanceColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        2
                    )
                )
                holder.pageSettings.todayAmountColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        3
                    )
                )
                holder.pageSettings.allAmountColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        4
                    )
                )
                holder.pageSettings.quoteColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        5
                    )
                )
                holder.pageSettings.sumOverallColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        6
                    )
                )
                holder.pageSettings.worthColumn.setOnClickListener(
                    SortClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        7
                    )
                )
                // All labels are reset from resources on every bind before an arrow is added
                // below, so a recycled header never keeps an earlier arrow or gains a second one.
                holder.pageSettings.nameColumn.text =
                    holder.context.getString(R.string.label_change)
                holder.pageSettings.todayPerformanceColumn.text =
                    holder.context.getString(R.string.label_low)
                holder.pageSettings.allPerformanceColumn.text =
                    holder.context.getString(R.string.label_subtitle)
                // These four labels come from format strings that take the currency held in
                // pageSettings.currency.
                holder.pageSettings.todayAmountColumn.text =
                    holder.context.getString(
                        2131951873,
                        holder.pageSettings.currency
                    )
                holder.pageSettings.allAmountColumn.text =
                    holder.context.getString(
                        2131951872,
                        holder.pageSettings.currency
                    )
                holder.pageSettings.quoteColumn.text =
                    holder.context.getString(
                        2131951883,
                        holder.pageSettings.currency
                    )
                holder.pageSettings.sumOverallColumn.text =
                    holder.context.getString(
                        2131951891,
                        holder.pageSettings.currency
                    )
                holder.pageSettings.worthColumn.text =
                    holder.context.getString(R.string.label_volume)
                // At most one column gets an arrow, ▲ for ascending and ▼ for descending; an
                // unknown stored value marks none. Name and worth get the arrow after the label,
                // and every other column before it. For todayAmount, quoteToday and sumOverall,
                // the label is rebuilt from a quote_label string with the currency, not from the
                // text set above.
                when (orderBy) {
                    "name-asc" -> holder.pageSettings.nameColumn.text =
                        "${holder.pageSettings.nameColumn.text}▲"
                    "name-desc" -> holder.pageSettings.nameColumn.text =
                        "${holder.pageSettings.nameColumn.text}▼"
                    "todayPerformance-asc" -> holder.pageSettings.todayPerformanceColumn.text =
                        "▲${holder.pageSettings.todayPerformanceColumn.text}"
                    "todayPerformance-desc" -> holder.pageSettings.todayPerformanceColumn.text =
                        "▼${holder.pageSettings.todayPerformanceColumn.text}"
                    "allPerformance-asc" -> holder.pageSettings.allPerformanceColumn.text =
                        "▲${holder.pageSettings.allPerformanceColumn.text}"
                    "allPerformance-desc" -> holder.pageSettings.allPerformanceColumn.text =
                        "▼${holder.pageSettings.allPerformanceColumn.text}"
                    "todayAmount-asc" -> holder.pageSettings.todayAmountColumn.text =
                        "▲${
                            holder.context.getString(R.string.quote_label_second,
                                holder.pageSettings.currency)
                        }"
                    "todayAmount-desc" -> holder.pageSettings.todayAmountColumn.text =
                        "▼${
                            holder.context.getString(R.string.quote_label_second,
                                holder.pageSettings.currency)
                        }"
                    "allAmount-asc" -> holder.pageSettings.allAmountColumn.text =
                        "▲${holder.pageSettings.allAmountColumn.text}"
                    "allAmount-desc" -> holder.pageSettings.allAmountColumn.text =
                        "▼${holder.pageSettings.allAmountColumn.text}"
                    "quoteToday-asc" -> holder.pageSettings.quoteColumn.text =
                        "▲${
                            holder.context.getString(R.string.quote_label_third,
                                holder.pageSettings.currency)
                        }"
                    "quoteToday-desc" -> holder.pageSettings.quoteColumn.text =
                        "▼${
                            holder.context.getString(R.string.quote_label_third,
                                holder.pageSettings.currency)
                        }"
                    "sumOverall-asc" -> holder.pageSettings.sumOverallColumn.text =
                        "▲${
                            holder.context.getString(R.string.quote_label_fourth,
                                holder.pageSettings.currency)
                        }"
                    "sumOverall-desc" -> holder.pageSettings.sumOverallColumn.text =
                        "▼${
                            holder.context.getString(R.string.quote_label_fourth,
                                holder.pageSettings.currency)
                        }"
                    "worthAll-asc" -> holder.pageSettings.worthColumn.text =
                        "${holder.pageSettings.worthColumn.text}▲"
                    "worthAll-desc" -> holder.pageSettings.worthColumn.text =
                        "${holder.pageSettings.worthColumn.text}▼"
                }
                // The labels are flushed before the visibility checks, which compare against the
                // columns' current text.
                holder.pageSettings.executePendingBindings()

                // resolveSortOrder returns the titles the checks below treat as hidden: a part
                // whose title is in the list is switched off, and any other part is switched on.
                val hiddenColumns = holder.resolveSortOrder()

                // The first check uses ColumnTitles.defaultTitle instead of a column's text. Each
                // later check pairs one column's label with one setter, for example worthColumn
                // with setBadgeVisible and quoteColumn with setNoteVisible. The setter names do
                // not follow the column names, so keep each pair together when editing.
                if (hiddenColumns.contains(ColumnTitles.defaultTitle(holder.context)).not()) {
                    holder.pageSettings.setHeaderVisible(true)
                } else {
                    holder.pageSettings.setHeaderVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.extraColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setIconVisible(true)
                } else {
                    holder.pageSettings.setIconVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.worthColumn.text.toString()).not()) {
                    holder.pageSettings.setBadgeVisible(true)
                } else {
                    holder.pageSettings.setBadgeVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.detailColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setFooterVisible(true)
                } else {
                    holder.pageSettings.setFooterVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.quoteColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setNoteVisible(true)
                } else {
                    holder.pageSettings.setNoteVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.todayPerformanceColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setDividerVisible(true)
                } else {
                    holder.pageSettings.setDividerVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.todayAmountColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setActionVisible(true)
                } else {
                    holder.pageSettings.setActionVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.allAmountColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setCheckedVisible(true)
                } else {
                    holder.pageSettings.setCheckedVisible(false)
                }
                if (hiddenColumns.contains(holder.pageSettings.allPerformanceColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setEnabledVisible(true)
                } else {
                    holder.pageSettings.setEnabledVisible(false)
                }

                // sumOverallColumn drives setPriceVisible; only the depot header has this check.
                if (hiddenColumns.contains(holder.pageSettings.sumOverallColumn.text.toString())
                        .not()
                ) {
                    holder.pageSettings.setPriceVisible(true)
                } else {
                    holder.pageSettings.setPriceVisible(false)
                }
            }
            is DepotOverviewSettings -> {
                // Watchlist section header. It follows the same flow as the depot branch but has
                // five sortable columns and uses SortOptionClickListener.
                val detail = detailData.depotDetailList[position - headerCount]
                val currency = detailData.depot.depotCurrency
                val orderBy = userManagerLazy.value.preferences
                    .getString("pref_key_depot_entry_order", "name-asc")
                holder.depotStore.setTitle(detail.headerName)
                // The currency goes in through setExpanded and is read back from
                // depotStore.expanded as the argument of the currency labels.
                holder.depotStore.setExpanded(currency.replaceCurrencyCodes())

                // One settings key per section header, as the watchlist rows read it.
                holder.depotSettingsKey = "DepotDetailFragment.WATCHLIST.${detail.headerName}"
                val headerName = holder.settingsKey
                val headerNameForSorting = "${headerName}_sort"

                holder.depotStore.settingsButton.setOnClickListener(
                    ClickHandler(6, holder, detail)
                )
                // The indexes here differ from the depot header's: 0 name, 1 today performance, 2
                // overall amount, 3 overall performance, 4 quote.
                holder.depotStore.nameColumn.setOnClickListener(
                    SortOptionClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        0
                    )
                )
                holder.depotStore.todayPerformanceColumn.setOnClickListener(
                    SortOptionClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        1
                    )
                )

                holder.depotStore.allAmountColumn.setOnClickListener(
                    SortOptionClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        2
                    )
                )
                holder.depotStore.allPerformanceColumn.setOnClickListener(
                    SortOptionClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        3
                    )
                )

                holder.depotStore.quoteColumn.setOnClickListener(
                    SortOptionClickListener(
                        orderBy,
                        holder,
                        headerNameForSorting,
                        4
                    )
                )
                // As in the depot branch, labels are reset on each bind before the arrow is added;
                // only these five columns are labelled here.
                holder.depotStore.nameColumn.text =
                    holder.context.getString(R.string.label_change)
                holder.depotStore.todayPerformanceColumn.text =
                    holder.context.getString(R.string.label_low)
                holder.depotStore.allPerformanceColumn.text =
                    holder.context.getString(R.string.label_subtitle)
                holder.depotStore.allAmountColumn.text =
                    holder.context.getString(
                        2131951872,
                        holder.depotStore.expanded
                    )
                holder.depotStore.quoteColumn.text =
                    holder.context.getString(
                        2131951883,
                        holder.depotStore.expanded
                    )
                // Only the name, today performance, overall performance, overall amount and quote
                // orders mark a column. Any other stored value, such as "worthAll-asc", leaves
                // every label without an arrow.
                when (orderBy) {
                    "name-asc" -> holder.depotStore.nameColumn.text =
                        "${holder.depotStore.nameColumn.text}▲"
                    "name-desc" -> holder.depotStore.nameColumn.text =
                        "${holder.depotStore.nameColumn.text}▼"
                    "todayPerformance-asc" -> holder.depotStore.todayPerformanceColumn.text =
                        "▲${holder.depotStore.todayPerformanceColumn.text}"
                    "todayPerformance-desc" -> holder.depotStore.todayPerformanceColumn.text =
                        "▼${holder.depotStore.todayPerformanceColumn.text}"
                    "allPerformance-asc" -> holder.depotStore.allPerformanceColumn.text =
                        "▲${holder.depotStore.allPerformanceColumn.text}"
                    "allPerformance-desc" -> holder.depotStore.allPerformanceColumn.text =
                        "▼${holder.depotStore.allPerformanceColumn.text}"
                    "allAmount-asc" -> holder.depotStore.allAmountColumn.text =
                        "▲${holder.depotStore.allAmountColumn.text}"
                    "allAmount-desc" -> holder.depotStore.allAmountColumn.text =
                        "▼${holder.depotStore.allAmountColumn.text}"
                    "quoteToday-asc" -> holder.depotStore.quoteColumn.text =
                        "▲${
                            holder.context.getString(R.string.quote_label_third,
                                holder.depotStore.expanded)
                        }"
                    "quoteToday-desc" -> holder.depotStore.quoteColumn.text =
                        "▼${
                            holder.context.getString(R.string.quote_label_third,
                                holder.depotStore.expanded)
                        }"
                }
                holder.depotStore.executePendingBindings()

                // Fewer parts are toggled here: header, icon, badge, note, divider, action and
                // enabled. The badge follows detailColumn here, while the depot header ties it to
                // worthColumn.
                val hiddenColumns = holder.resolveSortOrder()

                if (hiddenColumns.contains(ColumnTitles.defaultTitle(holder.context)).not()) {
                    holder.depotStore.setHeaderVisible(true)
                } else {
                    holder.depotStore.setHeaderVisible(false)
                }
                if (hiddenColumns.contains(holder.depotStore.extraColumn.text.toString())
                        .not()
                ) {
                    holder.depotStore.setIconVisible(true)
                } else {
                    holder.depotStore.setIconVisible(false)
                }
                if (hiddenColumns.contains(holder.depotStore.detailColumn.text.toString())
                        .not()
                ) {
                    holder.depotStore.setBadgeVisible(true)
                } else {
                    holder.depotStore.setBadgeVisible(false)
                }
                if (hiddenColumns.contains(holder.depotStore.quoteColumn.text.toString())
                        .not()
                ) {
                    holder.depotStore.setNoteVisible(true)
                } else {
                    holder.depotStore.setNoteVisible(false)
                }
                if (hiddenColumns.contains(holder.depotStore.todayPerformanceColumn.text.toString())
                        .not()
                ) {
                    holder.depotStore.setDividerVisible(true)
                } else {
                    holder.depotStore.setDividerVisible(false)
                }
                // setActionVisible follows allAmountColumn here, whereas the depot header ties it
                // to todayAmountColumn.
                if (hiddenColumns.contains(holder.depotStore.allAmountColumn.text.toString())
                        .not()
                ) {
                    holder.depotStore.setActionVisible(true)
                } else {
                    holder.depotStore.setActionVisible(false)
                }
                if (hiddenColumns.contains(holder.depotStore.allPerformanceColumn.text.toString())
                        .not()
                ) {
                    holder.depotStore.setEnabledVisible(true)
                } else {
                    holder.depotStore.setEnabledVisible(false)
                }
            }
            is DepotInstrumentViewHolder -> {
                // Depot instrument row without charts. findHeaderName supplies the entry's
                // section, and the holder does the rest in bindDepotDetail with the depot currency
                // and false as its last flag.
                val depotViewHolder = holder
                val headerName = findHeaderName(position - headerCount)
                val currency = detailData.depot.depotCurrency
                val depotInstrument = detailData.depotDetailList[position - headerCount]
                depotViewHolder.bindDepotDetail(headerName, currency, depotInstrument, false)
            }
            is DepotInstrumentViewHolder2 -> {
                // Instrument row with a chart, used for depots and watchlists when showCharts is
                // on. The click listeners and the chart's long click are wired only when the entry
                // has a depotInstrument.
                val depotViewHolder = holder
                val currency = detailData.depot.depotCurrency
                val depotInstrument = detailData.depotDetailList[position - headerCount]
                val depotInst = depotInstrument.depotInstrument
                val depotCurrency = depotInst?.currency?.replaceEuroSign()

                val chartDetail = depotViewHolder.viewBinding

                depotInst?.let {
                    val instrument = Instrument(
                        BaseData(
                            if (depotViewHolder.hideValues) it.depotInstrumentId else it.id,
                            isin = it.isin,
                            wkn = it.wkn,
                            instrumentType = depotViewHolder.instrumentService.value.toTypeCode(it),
                            name = it.name,
                            exchange = it.exchangeSymbol
                        )
                    )
                    // Index 0 marks a click on the whole row and index 1 a click on the chart
                    // image.
                    chartDetail.root.setOnClickListener(
                        InstrumentClickListener(
                            depotViewHolder,
                            instrument,
                            0
                        )
                    )
                    chartDetail.chartView
                        .setOnClickListener(
                            InstrumentClickListener(
                                depotViewHolder,
                                instrument,
                                1
                            )
                        )
                    chartDetail.chartView
                        .setOnLongClickListener(ItemLongClickListener(chartDetail))
                }

                // Each bind hides one of the two views: the overall absolute performance when
                // expanded, the worth otherwise.
                if (depotViewHolder.isExpanded) {
                    chartDetail.allPerformanceAbsolute.visibility = View.GONE
                } else {
                    chartDetail.worthValue.visibility = View.GONE
                }

                chartDetail.setHintText(depotInst?.name)

                // This is let on the nullable quote, not ?.let, so it also runs when depotInst is
                // null. Only a quote of exactly 0.0 falls back to quoteOriginal; any other value,
                // including null, is kept, and a null result is formatted as 0.0 below. For
                // example, a quote of 0.0 with a quoteOriginal of 12.5 shows 12.5.
                val quoteValue = depotInst?.quote.let {
                    // fall back to the original quote when the quote is 0
                    if (it == 0.0) depotInst?.quoteOriginal else depotInst?.quote
                }

                val currencyFormatted = currency.replaceEuroSign()

                // The price is labelled with the instrument's own currency, while the worth and
                // overall change below use the depot's currency.
                chartDetail.setPriceText(
                    depotViewHolder.depotViewModel.value.formatWithPreference(quoteValue ?: 0.0) + " $depotCurrency"
                )
                chartDetail.setChangeText(
                    depotViewHolder.depotViewModel.value.formatWithPreference(
                        depotInst?.worth ?: 0.0
                    ) + " $currencyFormatted"
                )
                chartDetail.setDateText(
                    depotViewHolder.depotViewModel.value.formatWithPreference(
                        depotInst?.allAbsolute ?: 0.0,
                        true
                    ) + " $currencyFormatted"
                )
                // The note text is set on every bind, with "" when there is no note; the line is
                // hidden below when the note is empty.
                chartDetail.setNoteText(
                    String.format(
                        chartDetail.root.resources.getString(R.string.depots_notes_format),
                        depotInst?.notes ?: ""
                    )
                )
                chartDetail.notesText.visibility = if (depotInst?.notes?.isEmpty() == true) View.GONE else View.VISIBLE
                // The status arguments are, in order, amount, type title (type 0 when absent), WKN
                // and exchange symbol, and the format string must expect them in that order.
                chartDetail.setStatusText(
                    String.format(
                        chartDetail.root.resources.getString(R.string.depots_position_status_format),
                        depotInst?.amount,
                        depotViewHolder.instrumentService.value.getTypeTitle(depotInst?.type ?: 0),
                        depotInst?.wkn,
                        depotInst?.exchangeSymbol
                    )
                )

                // The row long click needs a depot on the holder and uses code 1; the watchlist
                // row uses code 2.
                if (depotViewHolder.depot != null) {
                    chartDetail.root.setOnLongClickListener(
                        DepotLongClickListener(
                            1,
                            depotViewHolder,
                            depotInst
                        )
                    )
                }

                // INVISIBLE, unlike GONE, keeps the icon's space in the layout when no limit is
                // set.
                if (depotInst != null) {
                    val isLimit = depotViewHolder.settingsViewModel
                        .value
                        .isLimited(depotInst.isin)
                    if (isLimit) {
                        chartDetail.limitIcon.visibility = View.VISIBLE
                    } else {
                        chartDetail.limitIcon.visibility = View.INVISIBLE
                    }
                }

                // The chart image is loaded on the IO dispatcher in a new scope, and this method
                // does not wait for it, so binding finishes before the image arrives.
                CoroutineScope(Dispatchers.IO).launch {
                    depotViewHolder.getChartImage(depotInst, chartDetail)
                }
                // The bindings are flushed before tinting, as in the summary branch.
                chartDetail.executePendingBindings()
                AndroidContextHolder.tintValueText(chartDetail.allPerformanceAbsolute)
            }
            is DepotRowViewHolder -> {
                // Watchlist row without charts. Its section name keys the hidden-column lookup
                // further down.
                val depotViewHolder = holder
                val headerName = findHeaderName(position - headerCount)
                val depotInstrument = detailData.depotDetailList[position - headerCount]
                val depotInst = depotInstrument.depotInstrument
                val currency = depotInst?.currency?.replaceEuroSign()

                val binding = depotViewHolder.binding

                // The row click uses code 7 and carries the depot instrument; it is set only when
                // there is one.
                depotInst?.let {
                    binding.root.setOnClickListener(
                        ClickHandler(
                            7,
                            depotViewHolder,
                            it
                        )
                    )
                }

                binding.setTitleText(depotInst?.name)
                // The quote and both absolute changes use the instrument's currency, and both
                // percent values below are formatted with two true flags.
                binding.setPrimaryText(
                    depotViewHolder.rowViewModel.value.formatWithPreference(depotInst?.quote ?: 0.0) + " $currency"
                )
                binding.setSecondText(
                    depotViewHolder.rowViewModel.value.formatWithPreference(
                        depotInst?.todayAbsolute ?: 0.0,
                        true
                    ) + " $currency"
                )
                binding.setActionText(
                    depotViewHolder.rowViewModel.value.formatWithPreference(
                        depotInst?.allAbsolute ?: 0.0,
                        true
                    ) + " $currency"
                )
                binding.setSecondaryText(
                    depotViewHolder.rowViewModel.value.formatPercentWithOptions(
                        depotInst?.todayPercent ?: 0.0,
                        true,
                        true
                    )
                )
                binding.setQuaternaryText(
                    depotViewHolder.rowViewModel.value.formatPercentWithOptions(
                        depotInst?.allPercent ?: 0.0,
                        true,
                        true
                    )
                )
                binding.setMarketText(
                    String.format(
                        binding.root.resources.getString(R.string.depots_notes_format),
                        depotInst?.notes ?: ""
                    )
                )
                binding.setValueText(
                    String.format(
                        binding.root.resources.getString(R.string.depots_position_details_format),
                        depotViewHolder.instrumentService.value.getTypeTitle(depotInst?.type ?: 0),
                        depotInst?.wkn,
                        depotInst?.exchangeSymbol
                    )
                )
                // The tags hold quote_label_first and quote_label_third with an empty currency,
                // and they are set before hideExcludedViews receives the root view below.
                binding.allPerformanceAbsolute.tag =
                    binding.allPerformanceAbsolute.resources.getString(R.string.quote_label_first, "")
                binding.todayPerformanceAbsolute.tag =
                    binding.todayPerformanceAbsolute.resources.getString(R.string.quote_label_third, "")

                if (depotViewHolder.depotStore != null) {
                    binding.root.setOnLongClickListener(
                        DepotLongClickListener(
                            2,
                            depotViewHolder,
                            depotInst
                        )
                    )
                }

                if (depotInst != null) {
                    val isLimit = depotViewHolder.footerViewModel
                        .value
                        .isLimited(depotInst.isin)
                    if (isLimit) {
                        binding.limitIcon.visibility = View.VISIBLE
                    } else {
                        binding.limitIcon.visibility = View.INVISIBLE
                    }
                }

                binding.executePendingBindings()
                AndroidContextHolder.tintValueText(binding.todayPerformanceAbsolute)
                AndroidContextHolder.tintValueText(binding.todayPerformancePercent)
                AndroidContextHolder.tintValueText(binding.allPerformanceAbsolute)
                AndroidContextHolder.tintValueText(binding.allPerformancePercent)

                // The cache key uses the same "DepotDetailFragment.WATCHLIST." prefix and section
                // name that the watchlist header stores as its settings key. Without a cache entry
                // the list is empty, and no view is treated as hidden.
                val queryList =
                    (ScopedDepotBase.sortCache["DepotDetailFragment.WATCHLIST.$headerName"]?.toList() ?: emptyList())
                DepotRowViewHolder.hideExcludedViews(binding.root as ViewGroup, queryList)

                // The ratings block is filled only when its tag is not in the hidden list;
                // otherwise this bind does not touch it.
                if (queryList.contains(binding.ratingsContainer.tag.toString()).not()) {
                    val shareObjectiveAverage = depotInst?.shareObjectiveAverage
                    // Without a rating average, the block is removed from the layout.
                    if (shareObjectiveAverage == null) {
                        binding.ratingsContainer.visibility = View.GONE
                    } else {
                        // Bars and counts are cleared first so the animations start from 0, even
                        // on a recycled row.
                        binding.positiveBar.setProgress(0, false)
                        binding.neutralBar.setProgress(0, false)
                        binding.negativeBar.setProgress(0, false)
                        binding.positiveCount.text = ""
                        binding.neutralCount.text = ""
                        binding.negativeCount.text = ""

                        binding.ratingsContainer.visibility = View.VISIBLE
                        // Each bar animates for 400 ms, with the neutral bar starting 200 ms later
                        // and the negative bar 400 ms later, so the three fill one after another.
                        val SHORT_ANIMATION_DURATION = 400
                        val DELAY_ANIMATION_DURATION = 200

                        // Each bar's share is an integer percent: 100 divided by the total number
                        // of ratings, truncated, then multiplied by that bar's count. With 3
                        // positive, 1 neutral and 0 negative ratings the step is 100 / 4 = 25, so
                        // the bars animate to 75, 25 and 0.
                        // With no ratings at all every bar stays at 0.
                        val positivePercentage = 100 / maxOf(1, shareObjectiveAverage.ratingsPositive +
                            shareObjectiveAverage.ratingsNeutral + shareObjectiveAverage.ratingsNegative)

                        // ObjectAnimator animates "progress" by name, so the bar must offer
                        // setProgress(int). Truncation can leave the total under 100: with 2
                        // positive, 1 neutral and 0 negative ratings the step is 100 / 3 = 33, so
                        // the bars end at 66, 33 and 0.
                        val animation = ObjectAnimator.ofInt(
                            binding.positiveBar,
                            "progress",
                            0,
                            shareObjectiveAverage.ratingsPositive * positivePercentage
                        )
                        animation.duration = SHORT_ANIMATION_DURATION.toLong()
                        animation.start()

                        val neutralAnimation = ObjectAnimator.ofInt(
                            binding.neutralBar,
                            "progress",
                            0,
                            shareObjectiveAverage.ratingsNeutral * positivePercentage
                        )
                        neutralAnimation.duration = SHORT_ANIMATION_DURATION.toLong()
                        neutralAnimation.startDelay = DELAY_ANIMATION_DURATION.toLong()
                        neutralAnimation.start()

                        val negativeAnimation = ObjectAnimator.ofInt(
                            binding.negativeBar,
                            "progress",
                            0,
                            shareObjectiveAverage.ratingsNegative * positivePercentage
                        )
                        negativeAnimation.duration = SHORT_ANIMATION_DURATION.toLong()
                        negativeAnimation.startDelay = (DELAY_ANIMATION_DURATION * 2).toLong()
                        negativeAnimation.start()

                        // The counts are written at once, while the bars are still animating.
                        binding.positiveCount.text = shareObjectiveAverage.ratingsPositive.toString()
                        binding.neutralCount.text = shareObjectiveAverage.ratingsNeutral.toString()
                        binding.negativeCount.text = shareObjectiveAverage.ratingsNegative.toString()
                    }
                }

                // The notes line shows only when the note length is not 0 and the line's tag is
                // not among the hidden titles.
                binding.notesText.visibility =
                    if (depotInst?.notes?.length != 0 && !queryList.contains(binding.notesText.tag))
                        View.VISIBLE
                    else
                        View.GONE
            }
            is PlaceholderViewHolder -> {
                /* no data to fill */
            }
            is EmptyViewHolder -> {
                /* no data to fill */
            }
        }
    }

    /**
     * View types 2, 3 and 4 come only from the fixed rows. An entry of type 0 becomes a section
     * header, and any other type becomes an instrument row, with the holder class depending on
     * showCharts and isDepot.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // With charts, a section header is a plain header. Without charts, depots and
                // watchlists get their sortable settings headers, each with its own MultiAdapter
                // built on this adapter.
                if (showCharts) {
                    InstrumentRowHolder(
                        HeaderBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        ), showPerformance
                    )
                } else if (isDepot) {
                    DepotHolder(
                        fragment,
                        DepotSettingsBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        ),
                        MultiAdapter(this, 9)
                    )
                } else {
                    DepotOverviewSettings(
                        fragment,
                        WatchlistSettingsBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        ),
                        MultiAdapter(this, 3)
                    )
                }
            }
            // Summary row, filled by the DepotInstrumentViewHolderBase branch of onBindViewHolder.
            2 -> {
                DepotInstrumentViewHolderBase(
                    DepotSummaryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            // Column header row. The required child ids are looked up in turn, and the first
            // missing one is named in a NullPointerException. Only when all are present does the
            // else branch return the holder, leaving the function early. Depots get a
            // PlaceholderViewHolder and watchlists an EmptyViewHolder, and neither binds any data.
            3 -> {
                if (isDepot) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_depot_column_header, parent, false)
                    val missingId = when {
                        ViewFinder.findChildViewById(2131361965, view) == null -> 2131361965
                        ViewFinder.findChildViewById(2131362062, view) == null -> 2131362062
                        ViewFinder.findChildViewById(2131362655, view) == null -> 2131362655
                        ViewFinder.findChildViewById(2131362798, view) == null -> 2131362798
                        else -> return PlaceholderViewHolder(view as ConstraintLayout)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                } else {
                    // The watchlist header layout checks five ids, the depot layout four.
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_watchlist_column_header, parent, false)
                    val missingId = when {
                        ViewFinder.findChildViewById(2131361885, view) == null -> 2131361885
                        ViewFinder.findChildViewById(2131361965, view) == null -> 2131361965
                        ViewFinder.findChildViewById(2131362062, view) == null -> 2131362062
                        ViewFinder.findChildViewById(2131362655, view) == null -> 2131362655
                        ViewFinder.findChildViewById(2131363075, view) == null -> 2131363075
                        else -> return EmptyViewHolder(view as ConstraintLayout)
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            4 -> {
                // chart period selector
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_depot_chart_period, parent, false)
                // Same check-then-throw pattern. The spinner is set up only once all three ids are
                // found, and the holder is returned from inside that branch.
                val missingId = if (ViewFinder.findChildViewById(2131361965, view) == null) {
                    2131361965
                } else {
                    val spinner = ViewFinder.findChildViewById(2131362770, view) as Spinner?
                    if (spinner == null) {
                        2131362770
                    } else if (ViewFinder.findChildViewById(2131363072, view) == null) {
                        2131363072
                    } else {
                        // finApi chooses the string array of entries, and the spinner uses
                        // separate layouts for its item and drop-down views.
                        val adapter = ArrayAdapter.createFromResource(
                            parent.context,
                            if (finApi) 2130903059 else 2130903058,
                            2131558662
                        )
                        adapter.setDropDownViewResource(2131558663)
                        spinner.adapter = adapter
                        // This index order must match the when in onItemSelected and the entries
                        // of the chosen string array. The when is exhaustive over DepotChartPeriod, so
                        // a new period will not compile until it gets an index here.
                        spinner.setSelection(
                            when (userManagerLazy.value.getDepotChartPeriod(finApi)) {
                                DepotChartPeriod.OneDay -> 0
                                DepotChartPeriod.OneWeek -> 1
                                DepotChartPeriod.OneMonth -> 2
                                DepotChartPeriod.ThreeMonths -> 3
                                DepotChartPeriod.OneYear -> 4
                                DepotChartPeriod.SinceBuy -> 5
                            }
                        )
                        // The adapter itself is the listener. It is attached after setSelection,
                        // and the first callback it receives is dropped through ignoreSelection.
                        spinner.onItemSelectedListener = this
                        return PlaceholderViewHolder(view as ConstraintLayout)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // Instrument rows: the chart row for either type when charts are on, otherwise the
                // depot or the watchlist row. The callbacks differ per holder: the chart row gets
                // watchlistCallbacks for a depot and depotCallbacks for a watchlist, the depot row
                // gets watchlistCallbacks, and the watchlist row gets depotCallbacks.
                if (showCharts)
                    DepotInstrumentViewHolder2(
                        if (isDepot) watchlistCallbacks else depotCallbacks,
                        depotClickListener,
                        ChartDetailBindingBase.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        isDepot,
                        finApi
                    )
                else if (isDepot)
                    DepotInstrumentViewHolder(
                        watchlistCallbacks,
                        depotClickListener,
                        DetailBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        finApi
                    )
                else
                    DepotRowViewHolder(
                        depotCallbacks,
                        depotClickListener,
                        DepotRowBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
            }

        }
    }

    /**
     * Turns a spinner position into a DepotChartPeriod and stores it. The first call per adapter
     * only clears ignoreSelection and stores nothing, which discards the selection a Spinner
     * reports after setSelection in onCreateViewHolder.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (ignoreSelection) {
            ignoreSelection = false
            return
        }
        // The view model comes from the host activity, not from this adapter.
        val depotViewModel = fragment.getDepotViewModel()
        // Positions must mirror the indexes used in onCreateViewHolder; any other position falls
        // back to ThreeMonths.
        val selected = when (position) {
            0 -> DepotChartPeriod.OneDay
            1 -> DepotChartPeriod.OneWeek
            2 -> DepotChartPeriod.OneMonth
            3 -> DepotChartPeriod.ThreeMonths
            4 -> DepotChartPeriod.OneYear
            5 -> DepotChartPeriod.SinceBuy
            else -> DepotChartPeriod.ThreeMonths
        }
        // finApi chooses the preference key, matching the finApi argument passed to
        // getDepotChartPeriod when the spinner is set up. The period is stored in its toString()
        // form.
        val preferences = depotViewModel.userManager.preferences
        if (finApi) {
            preferences.putString("pref_key_depot_chart_period_fin_api", selected.toString())
        } else {
            preferences.putString("pref_key_depot_chart_period", selected.toString())
        }
        // Set after the preference is written; nothing else is refreshed here.
        depotViewModel.canRegister.value = true
    }

    /**
     * With no selection, the stored period stays as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    companion object {
        /**
         * Builds the localized labels for the sortable columns from the adapter's activity
         * resources: 11 for a depot and 8 for a watchlist, where the watchlist list lacks the
         * label_volume, quote_label_second and quote_label_fourth entries. Labels that take a
         * currency are formatted with the currency passed in, and both lists start with name and
         * high and end with subtitle and percent.
         */
        @JvmStatic
        fun buildSortLabels(adapter: DepotAdapter, currency: String): ArrayList<String> =
            adapter.fragment.resources.let {
                if (adapter.isDepot)
                    arrayListOf(
                        it.getString(R.string.depots_column_name),
                        it.getString(R.string.label_high),
                        it.getString(R.string.label_volume),
                        it.getString(R.string.depots_column_quote),
                        it.getString(R.string.quote_label_third, currency),
                        it.getString(R.string.label_low),
                        it.getString(R.string.quote_label_second, currency),
                        it.getString(R.string.quote_label_first, currency),
                        it.getString(R.string.label_subtitle),
                        it.getString(R.string.quote_label_fourth, currency),
                        it.getString(R.string.label_percent)
                    )
                else
                    arrayListOf(
                        it.getString(R.string.depots_column_name),
                        it.getString(R.string.label_high),
                        it.getString(R.string.depots_column_quote),
                        it.getString(R.string.quote_label_third, currency),
                        it.getString(R.string.label_low),
                        it.getString(R.string.quote_label_first, currency),
                        it.getString(R.string.label_subtitle),
                        it.getString(R.string.label_percent)
                    )
            }
    }
}
