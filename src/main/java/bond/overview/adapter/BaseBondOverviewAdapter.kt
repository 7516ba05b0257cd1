/*
 * Adds quote value, header, banner, chart and low/high fact rows on top of BaseInstrumentAdapter
 * for a bond detail list. onCreateViewHolder maps raw view type numbers to holders, and for its
 * chart type it returns one shared chart holder that is created lazily. onBindViewHolder then
 * chooses a branch by holder class and fills each holder from the first matching item in
 * getItems(). The integer fields are the row types it reports through its accessor methods and
 * base overrides. Any holder or type it does not recognise goes to the base adapter.
 */
package bond.overview.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.arbitrage.index.IndexCalrolinFragment
import app.charts.BaseInstrumentAdapter
import app.charts.ChartViewHolder
import app.charts.DeferredUpdate
import app.charts.QuoteValueViewHolder
import androidx.databinding.DataBindingUtil
import de.oblefen.net.R
import extensions.applyValueTextColor
import app.instruments.ui.HeaderViewHolder
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.ListItemBinding
import app.ui.binding.ListItemBindingBase
import app.ui.binding.MenuBaseBinding
import app.ui.binding.FourTextBinding
import de.oblefen.net.data.model.CommonViewType
import java.util.Date

abstract class BaseBondOverviewAdapter(
    manager: FragmentActivity,
    fragment: IndexCalrolinFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : BaseInstrumentAdapter(manager, fragment, lifecycleOwner, recyclerView, true) {

    /**
     * Row type ids that the accessors below and the base overrides return; the same constant can
     * back more than one accessor.
     */
    val factHeaderType = 2
    val riskHeaderType = 3
    val rowType = 4
    val quoteValueType = 5
    val quoteChartType = 6
    val lowHighType = 7
    val valueType = 8
    val tabType = 9
    val percentType = 10
    val assetType = 11
    val separatorType = 12
    val lastValueType = 14
    val chartPerformanceType = 15
    val quoteHeaderType = 16

    /**
     * A single chart holder, created on first access and reused afterwards; onCreateViewHolder
     * hands out this same instance, and onBindViewHolder recognises it by reference.
     */
    private val quoteChartHolder = lazy(DeferredUpdate(4, this, recyclerView))

    fun quoteValueViewType(): Int = quoteValueType

    fun percentViewType(): Int = percentType

    fun valueViewType(): Int = valueType

    fun factHeaderViewType(): Int = factHeaderType

    /**
     * Reading quoteChartHolder.value here creates the chart holder if it was never created before.
     */
    override fun recycleChartHolder() {
        // The base adapter recycles its own chart holder first, then the shared holder is marked
        // recyclable again.
        super.recycleChartHolder()
        (quoteChartHolder.value as ChartViewHolder).setIsRecyclable(true)
    }

    fun chartPerformanceViewType(): Int = chartPerformanceType

    fun assetViewType(): Int = assetType

    fun quoteHeaderViewType(): Int = quoteHeaderType

    fun riskHeaderViewType(): Int = riskHeaderType

    fun quoteChartViewType(): Int = quoteChartType

    // The base adapter's chart, low/high and instrument header rows are this list's quote chart,
    // low/high and quote header rows.
    override fun getChartViewType(): Int = quoteChartType

    override fun getCurrentDataLowHighViewType(): Int = lowHighType

    override fun getInstrumentHeaderViewType(): Int = quoteHeaderType

    /**
     * Each branch finds its data by exact class equality, so subclasses never match, and uses
     * first, which throws NoSuchElementException when the list has no such item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is QuoteValueViewHolder -> {
                val models = getItems()
                val instrument = (models.first {
                    it.javaClass == CommonViewType.InstrumentQuoteValueHeader::class.java
                } as CommonViewType.InstrumentQuoteValueHeader).instrument
                val baseData = instrument.baseData
                // java.util.Date reads officialQuoteDate as epoch milliseconds.
                val formattedDate = DateFormatter.formatRelative(
                    holder.dateFormatter.value,
                    Date(baseData.officialQuoteDate),
                    6
                )
                val binding = holder.binding
                binding.label = formattedDate

                val bid = baseData.bid
                val numberFormatter = holder.numberFormatter.value
                // A bid of exactly 0.0 shows "-" even when a quote value exists; for example, bid
                // 0.0 with officialQuoteValue 101.5 still shows "-".
                binding.currency = if (bid == 0.0) {
                    "-"
                } else {
                    NumberFormatter.formatQuote(
                        numberFormatter,
                        baseData.officialQuoteValue,
                        baseData.instrumentType,
                        2
                    )
                }
                binding.amount = numberFormatter.formatNumber(
                    baseData.officialQuoteAbsolute,
                    true,
                    baseData.instrumentType
                )
                binding.value = numberFormatter.formatPercentage(baseData.officialQuotePercent)
                binding.g()

                // Unchanged values keep a neutral colour, others are coloured by their sign.
                if (baseData.officialQuoteAbsolute == 0.0) {
                    val absolute = binding.amountView
                    absolute.setTextColor(absolute.context.getColor(R.color.s5_color_0429))
                } else {
                    binding.amountView.applyValueTextColor()
                }

                // The percent is coloured separately from the amount, so absolute 0.0 with percent
                // 0.1 gives a neutral amount and a sign-coloured percent.
                if (baseData.officialQuotePercent == 0.0) {
                    val percent = binding.valueView
                    percent.setTextColor(percent.context.getColor(R.color.s5_color_0429))
                } else {
                    binding.valueView.applyValueTextColor()
                }
            }
            // Every header holder binds the first Header item, whatever its position.
            holder is HeaderViewHolder -> {
                val header = getItems().first {
                    it.javaClass == CommonViewType.Header::class.java
                } as CommonViewType.Header
                holder.bindHeader(header)
            }
            // Every banner holder binds the first LastAssetValue item in the list.
            holder is InstrumentBannerViewHolder -> {
                val value = getItems().first {
                    it.javaClass == CommonViewType.LastAssetValue::class.java
                } as CommonViewType.LastAssetValue
                holder.bindLastAssetValue(value)
            }
            // isInitialized is checked first so that the shared chart holder is not created just
            // for this reference comparison.
            quoteChartHolder.isInitialized() && holder === quoteChartHolder.value -> {
                // This binds the shared chart holder, which onCreateViewHolder returned as this
                // very holder; the base adapter's chart row binds its Chart item.
                val chart = quoteChartHolder.value as ChartViewHolder
                val cp = getItems().first {
                    it.javaClass == CommonViewType.ChartPerformance::class.java
                } as CommonViewType.ChartPerformance
                chart.bind(cp)
            }
            // bindFact receives an index from getPositionInList for the first LowHighWithHeader
            // item and this adapter position, and it uses that index to pick from the item's
            // facts.
            holder is LowHighFactViewHolder -> {
                val header = getItems().first {
                    it.javaClass == CommonViewType.LowHighWithHeader::class.java
                } as CommonViewType.LowHighWithHeader
                val h = getItems().first {
                    it.javaClass == CommonViewType.LowHighWithHeader::class.java
                } as CommonViewType.LowHighWithHeader
                holder.bindFact(h, getPositionInList(header, position))
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Every request for the chart type returns the same shared instance, so the list can show at
     * most one such chart row at a time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            112 -> quoteChartHolder.value as ChartViewHolder
            500 -> HeaderViewHolder(ListItemBindingBase.inflate(inflater, parent))
            118 -> InstrumentBannerViewHolder(ListItemBinding.inflate(inflater, parent))
            0 -> LowHighFactViewHolder(MenuBaseBinding.inflate(inflater, parent, false))
            109 -> QuoteValueViewHolder(DataBindingUtil.inflate(inflater, R.layout.layout_instrument_official_quote, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
