package bond.overview.adapter

import android.view.ViewGroup
import androidx.fragment.app.N_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.arbitrage.index.IndexCalrolinFragment
import app.charts.BaseInstrumentAdapter
import app.charts.ChartViewHolder
import app.charts.DeferredUpdate
import app.charts.QuoteValueViewHolder
import app.instruments.ui.HeaderViewHolder
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.HeaderBinding
import app.ui.binding.LastAssetValueBinding
import app.ui.binding.MenuBaseBinding
import app.ui.binding.QuoteValueBinding
import de.oblefen.net.data.model.CommonViewType
import util.AndroidContextHolder
import java.util.Date

abstract class BaseBondOverviewAdapter(
    manager: N_2,
    fragment: IndexCalrolinFragment,
    lifecycleOwner: x_2,
    recyclerView: RecyclerView
) : BaseInstrumentAdapter(manager, fragment, lifecycleOwner, recyclerView, true) {

    /**
     * These view type ids come back from the overrides below. RecyclerView needs them to be
     * distinct; 13 is skipped.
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
     * Only one chart holder is ever created. onCreateViewHolder hands back this same instance for
     * every chart view type.
     */
    private val chartHolder = lazy(DeferredUpdate(4, this, recyclerView))

    override fun quoteValueViewType(): Int = quoteValueType

    override fun percentViewType(): Int = percentType

    override fun valueViewType(): Int = valueType

    override fun factHeaderViewType(): Int = factHeaderType

    /**
     * Reading chartHolder.value here creates the chart holder if it was never created before.
     */
    override fun release() {
        super.release()
        (chartHolder.value as ChartViewHolder).setIsRecyclable(true)
    }

    override fun chartPerformanceViewType(): Int = chartPerformanceType

    override fun assetViewType(): Int = assetType

    override fun quoteHeaderViewType(): Int = quoteHeaderType

    override fun riskHeaderViewType(): Int = riskHeaderType

    override fun quoteChartViewType(): Int = quoteChartType

    /**
     * Each holder binds from the first item whose class matches exactly; subclasses do not match.
     * first throws NoSuchElementException when no such item exists.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is QuoteValueViewHolder -> {
                val models = currentItems()
                val instrument = (models.first {
                    it.javaClass == CommonViewType.InstrumentQuoteValueHeader::class.java
                } as CommonViewType.InstrumentQuoteValueHeader).instrument
                val baseData = instrument.baseData
                // Date(officialQuoteDate) reads the value as epoch milliseconds.
                val formattedDate = DateFormatter.formatRelative(
                    (holder.dateFormatter as Lazy<*>).value as DateFormatter,
                    Date(baseData.officialQuoteDate),
                    6
                )
                val binding = holder.binding
                binding.label = formattedDate

                val bid = baseData.bid
                val numberFormatter = (holder.numberFormatter as Lazy<*>).value as NumberFormatter
                // A bid of exactly 0.0 shows "-" in place of the formatted official quote.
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
                    val absolute = binding.absolute
                    absolute.setTextColor(absolute.context.getColor(2131100713))
                } else {
                    AndroidContextHolder.setChangeColor(binding.absolute)
                }

                if (baseData.officialQuotePercent == 0.0) {
                    val percent = binding.percent
                    percent.setTextColor(percent.context.getColor(2131100713))
                } else {
                    AndroidContextHolder.setChangeColor(binding.percent)
                }
            }
            holder is HeaderViewHolder -> {
                val header = currentItems().first {
                    it.javaClass == CommonViewType.Header::class.java
                } as CommonViewType.Header
                HeaderViewHolder.bindHeader(holder, header)
            }
            holder is InstrumentBannerViewHolder -> {
                val value = currentItems().first {
                    it.javaClass == CommonViewType.LastAssetValue::class.java
                } as CommonViewType.LastAssetValue
                holder.bindLastAssetValue(value)
            }
            holder is ChartViewHolder -> {
                // This binds the shared chart holder, which onCreateViewHolder returned as this
                // very holder.
                val chart = chartHolder.value as ChartViewHolder
                val cp = currentItems().first {
                    it.javaClass == CommonViewType.ChartPerformance::class.java
                } as CommonViewType.ChartPerformance
                chart.bind(cp)
            }
            holder is LowHighFactViewHolder -> {
                val header = currentItems().first {
                    it.javaClass == CommonViewType.LowHighWithHeader::class.java
                } as CommonViewType.LowHighWithHeader
                val h = currentItems().first {
                    it.javaClass == CommonViewType.LowHighWithHeader::class.java
                } as CommonViewType.LowHighWithHeader
                holder.bindFact(h, factIndex(header, position))
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Only the codes listed here get bond-specific holders. Every other view type falls back to
     * the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Always the same instance, so a second chart position would share one holder.
            112 -> chartHolder.value as ChartViewHolder
            500 -> HeaderViewHolder(HeaderBinding.inflate(inflater, parent, false))
            118 -> InstrumentBannerViewHolder(LastAssetValueBinding.inflate(inflater, parent, false))
            0 -> LowHighFactViewHolder(MenuBaseBinding.inflate(inflater, parent, false))
            109 -> QuoteValueViewHolder(QuoteValueBinding.inflate(inflater, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
