/*
 * Keeps an instrument page's rows in the adapter's item list and binds them to view holders. Each
 * update method looks up the first item of its CommonViewType class. It then either changes that
 * item in place or removes and re-adds it, so repeated calls keep a single item of that type.
 * onCreateViewHolder maps view types to holders and hands out one shared chart holder for every
 * chart row. onBindViewHolder finds the holder's item again by exact class before binding it.
 * Subclasses supply the chart, header and low/high view types, and unmatched types and holders
 * fall through to PushAwareAdapter.
 */
package app.charts

import extensions.applyValueTextColor
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.base.RealtimeBaseFragment
import app.instrument.feed.CurrentDataViewHolder
import app.instrument.feed.LowHighViewHolder
import app.solremex.NumberFormatUtils
import app.ui.binding.AbstractListItemBinding
import app.ui.binding.DetailCardBaseBinding
import app.ui.binding.ChartChipsBinding
import app.ui.binding.PriceSummaryBinding
import app.ui.binding.SummaryBinding2
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.wrapper.FactWrapper
import java.util.Date
import de.oblefen.net.R

/**
 * `selected` is the only mutable constructor state and backs isSelected and setSelected. listener
 * becomes the fragment of the shared chart holder, and fragment supplies the resources for
 * secondaryHeaderTitle.
 */
abstract class BaseInstrumentAdapter(
    val fragment: FragmentActivity,
    val listener: RealtimeBaseFragment<*, *>,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    private var selected: Boolean
) :
    PushAwareAdapter(fragment, lifecycle, recyclerView) {

    /**
     * Each of these is the view type stored in the item that the matching update method creates,
     * so the subclass decides which holder onCreateViewHolder later builds for that item.
     */
    abstract fun getChartViewType(): Int
    abstract fun getCurrentDataLowHighViewType(): Int
    abstract fun getInstrumentHeaderViewType(): Int

    @JvmField
    val secondaryViewType = 2
    open fun getSecondaryViewType() = secondaryViewType

    /**
     * View type that updateInstrumentHeader gives to a new InstrumentHeader item.
     */
    @JvmField
    val primaryViewType = 1
    open fun getPrimaryViewType() = primaryViewType

    /**
     * Read once, while the adapter is constructed, from the activity's resources.
     */
    val secondaryHeaderTitle: String = fragment.resources.getString(R.string.s5_string_040a)


    override fun isSelected(): Boolean = selected
    override fun setSelected(value: Boolean) {
        selected = value
    }

    /**
     * If a Chart item is already in the list, only its instrument reference changes. Otherwise a
     * new Chart item with the subclass's chart view type is added. The elvis branch runs only when
     * no Chart exists, because apply returns the non-null item it was called on.
     */
    open fun updateChart(instrument: Instrument) {
        getItems().filterIsInstance(CommonViewType.Chart::class.java).firstOrNull().let {
            it?.apply { this.instrument = instrument }
                ?: addItem(CommonViewType.Chart(getChartViewType(), instrument))
        }
    }

    /**
     * When the item is first created, null titles and instrument are passed on as they are.
     */
    open fun updateCurrentData(facts: List<FactWrapper>, titles: List<String>? = null, instrument: Instrument? = null) {
        // An existing item only gets the new facts, and its titles and instrument stay as first
        // built. A new item brings facts.size rows.
        getItems().filterIsInstance(CommonViewType.CurrentData::class.java).firstOrNull().let {
            it?.apply { this.facts = facts }
                ?: addItem(CommonViewType.CurrentData(getInstrumentHeaderViewType(), facts, titles, instrument), facts.size)
        }
    }

    /**
     * Unlike updateCurrentData, this replaces the item outright, so new titles take effect too.
     * The new item brings facts.size rows.
     */
    fun updateCurrentDataLowHigh(facts: List<FactWrapper>, titles: List<String>?) = getItems().filterIsInstance(CommonViewType.CurrentDataLowHigh::class.java).firstOrNull().let {
        // The found item only serves as a test for the removal. The add below runs whether or not
        // one was found, so a first call simply adds the item.
        it?.apply { removeItemsOfType(CommonViewType.CurrentDataLowHigh::class)
        }
        addItem(CommonViewType.CurrentDataLowHigh(getCurrentDataLowHighViewType(), facts, titles), facts.size)
    }

    /**
     * A loaded instrument (DeferredUpdate) goes to the chart row first, before its facts are
     * added, as InstrumentFeedAdapter does it.
     */
    open fun setInstrument(instrument: Instrument) = updateChart(instrument)

    /**
     * The loaded instrument's quote header (DeferredUpdate), as ActionInvoker's detail steps add it
     * beside the chart; the page's own facts observer fills the current data rows.
     */
    fun addInstrumentFacts(instrument: Instrument) = updateInstrumentHeader(instrument)

    /**
     * A category tab's rows (DeferredUpdate kind 8): each category is added as one list row, in
     * the order given. The ad sizes read from resources come with the call; no row uses them.
     */
    fun addCategories(categories: List<CommonViewType>, @Suppress("UNUSED_PARAMETER") adSizes: List<String>) =
        categories.forEach { addItem(it) }

    /** The asset facts of an arbitrage tab (commodity), with the tab's header titles. */
    @Suppress("UNCHECKED_CAST")
    fun updateAssets(facts: List<*>, titles: List<String>?, instrument: Instrument?) =
        updateCurrentData(facts as List<FactWrapper>, titles, instrument)

    /** The asset facts of an index tab, replacing the low/high rows with the tab's titles. */
    @Suppress("UNCHECKED_CAST")
    fun updateIndexAssets(facts: List<*>, titles: List<String>?) =
        updateCurrentDataLowHigh(facts as List<FactWrapper>, titles)


    /**
     * Same find-or-add pattern as updateChart. A present header keeps its item and only receives
     * the new instrument, while a new one is created with getPrimaryViewType().
     */
    open fun updateInstrumentHeader(instrument: Instrument) {
        getItems().filterIsInstance(CommonViewType.InstrumentHeader::class.java).firstOrNull().let {
            it?.apply { this.instrument = instrument }
                ?: addItem(CommonViewType.InstrumentHeader(getPrimaryViewType(), instrument))
        }
    }

    /**
     * An existing secondary push item is always removed first, and a new one is added only when
     * the instrument has a secondary push identifier. Example: an instrument whose
     * secondaryPushIdentifier is empty leaves the list with no InstrumentSecondaryPush item at
     * all.
     */
    fun updateSecondaryPush(instrument: Instrument) = getItems().filterIsInstance(CommonViewType.InstrumentSecondaryPush::class.java).firstOrNull().let {
        it?.apply { removeItemsOfType(CommonViewType.InstrumentSecondaryPush::class)

        }
        if (instrument.baseData.secondaryPushIdentifier.isNotEmpty()) {
            addItem(CommonViewType.InstrumentSecondaryPush(getSecondaryViewType(), instrument))
        }
    }


    /**
     * Created on first access and inflated against the RecyclerView rather than against the parent
     * given to onCreateViewHolder. It is returned for every view type 111, so all chart rows share
     * this one holder.
     */
    val chartHolder = lazy { ChartViewHolder(listener, ChartChipsBinding.inflate(inflater, recyclerView)) }
    /**
     * Reading value creates the holder if it does not exist yet, then lets RecyclerView recycle it
     * again.
     */
    override fun recycleChartHolder() = chartHolder.value.setIsRecyclable(true)

    /**
     * Each branch finds its item with first and an exact javaClass match, so subclasses of the
     * item type never match. first throws NoSuchElementException when no such item is in the list,
     * so a holder must only be bound while its item is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuoteViewHolder -> {
                getItems().first { it.javaClass == CommonViewType.InstrumentHeader::class.java }.let {
                    (it as CommonViewType.InstrumentHeader)
                    holder.bind(it.instrument.baseData, false)
                }
            }
            is QuoteInfoViewHolder -> {
                getItems().first { it.javaClass == CommonViewType.InstrumentHeader::class.java }
                    .let {
                        it as CommonViewType.InstrumentHeader
                        // The secondary exchange's quote shown as if it were the primary one
                        val quoteData = it.instrument.baseData.copy().apply {
                            this.pushIdentifier = secondaryPushIdentifier
                            this.currency = secondaryCurrency
                            this.quoteDate = secondaryQuoteDate
                            this.bid = secondaryBid
                            this.absolute = secondaryAbsolute
                            this.percent = secondaryPercent
                            this.previousDayQuote = secondaryQuotePreviousDay
                        }
                        // The rewritten copy goes to the holder, while the binding texts below are
                        // read straight from the instrument's own secondary fields.
                        holder.quoteInfo = quoteData
                        val profit = it.instrument.baseData.secondaryExchangeName
                        with(holder.binding) {
                            setProfit(profit)
                            setName(it.instrument.baseData.secondaryCurrency)
                            setSymbol(NumberFormatter.formatValue(
                                holder.textFormatUtil,
                                it.instrument.baseData.secondaryBid,
                                0,
                                6
                            ))

                            setPrice(holder.textFormatUtil.formatNumber(
                                it.instrument.baseData.secondaryAbsolute,
                                true,
                                it.instrument.baseData.instrumentType
                            ))
                            // This second setName replaces the value set above; the currency
                            // passes through NumberFormatUtils.replaceEuroSign first.
                            setName(NumberFormatUtils.replaceEuroSign(it.instrument.baseData.secondaryCurrency))
                            setAmount(holder.textFormatUtil.formatPercentage(it.instrument.baseData.secondaryPercent))
                            setDate(DateFormatter.formatRelative(holder.dateUtil, Date(it.instrument.baseData.secondaryQuoteDate), 6))
                            val marketState = it.instrument.baseData.secondaryMarketState
                            with(currencyView) {
                                // A market state of -1 clears and hides the caption view. Any
                                // other value shows the caption taken from the rewritten copy.
                                if (marketState == -1) {
                                    setCurrency("")
                                    visibility = View.GONE
                                } else {
                                    setCurrency(quoteData.secondaryMarketStateCaption)
                                    visibility = View.VISIBLE
                                }
                            }
                            priceView.applyValueTextColor()
                            amountView.applyValueTextColor()
                            // Runs the pending binding setters now rather than on the next frame,
                            // so the row shows its new texts right away.
                            executePendingBindings()
                        }
                    }
            }
            is ChartViewHolder -> {
                // One holder class serves both rows: the shared chart holder shows the Chart
                // item, every other one a ChartPerformance item.
                if (chartHolder.isInitialized() && holder === chartHolder.value) {
                    getItems().first { it.javaClass == CommonViewType.Chart::class.java }.let {
                        holder.bindChart(it as CommonViewType.Chart)
                    }
                } else {
                    getItems().first { it.javaClass == CommonViewType.ChartPerformance::class.java }.let {
                        holder.bind(it as CommonViewType.ChartPerformance)
                    }
                }
            }
            is CurrentDataViewHolder -> {
                // getPositionInList receives the item and the adapter position, and its result
                // goes to the holder together with the item.
                getItems().first { it.javaClass == CommonViewType.CurrentData::class.java }.let { data ->
                    data as CommonViewType.CurrentData
                    getItems().first { it.javaClass == CommonViewType.CurrentData::class.java }.let {
                        it as CommonViewType.CurrentData
                        holder.bind(it, getPositionInList(data, position))
                    }
                }
            }
            is LowHighViewHolder -> {
                getItems().first { it.javaClass == CommonViewType.CurrentDataLowHigh::class.java }.let { data ->
                    data as CommonViewType.CurrentDataLowHigh
                    getItems().first { it.javaClass == CommonViewType.CurrentDataLowHigh::class.java }.let {
                        it as CommonViewType.CurrentDataLowHigh
                        holder.bindLowHigh(it, getPositionInList(data, position))
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }

    }

    /**
     * Type 111 returns the shared chart holder instead of inflating a new one, and QuoteViewHolder
     * also gets an ArbitrageSectionHolder built on this adapter. Every other listed type inflates
     * its own binding, and unknown types go to PushAwareAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            300 -> CurrentDataViewHolder(AbstractListItemBinding.inflate(inflater, parent))
            108 -> QuoteViewHolder(SummaryBinding2.inflate(inflater, parent, false), ArbitrageSectionHolder(this))
            111 -> chartHolder.value
            120 -> QuoteInfoViewHolder(PriceSummaryBinding.inflate(inflater, parent, false))
            301 -> LowHighViewHolder(DetailCardBaseBinding.inflate(inflater, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }

}
