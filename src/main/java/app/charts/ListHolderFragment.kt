/*
 * Adapts BaseInstrumentAdapter to a fund instrument page and is always constructed in the selected
 * state. It supplies its own view type numbers, routes Chart items to view type 4, and adds a
 * second shared ChartViewHolder for the performance bar chart. Its onCreateViewHolder claims view
 * type 300 for InstrumentBannerViewHolder, so the page's CurrentData rows are bound here row by
 * row instead of through the base's CurrentDataViewHolder. All other holders and types fall
 * through to the base.
 */
package app.charts

import extensions.applyValueTextColor
import app.ui.list.prepareHeader
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.instruments.ui.InstrumentBannerViewHolder
import app.ui.binding.FrameTextBinding2
import app.ui.binding.ListItemBinding
import de.oblefen.net.data.model.CommonViewType
import fund.instrument.FundInstrumentFragment
import java.util.Date

/**
 * listener is the FundInstrumentFragment and is passed up to the base as its RealtimeBaseFragment.
 */
class ListHolderFragment(fragment: FragmentActivity, listener: FundInstrumentFragment, lifecycle: Lifecycle, recyclerView: RecyclerView) :
    BaseInstrumentAdapter(fragment, listener, lifecycle, recyclerView, true) {


    /**
     * These overrides read fields declared below, which Kotlin assigns only after the base
     * constructor returns, so they must not be called during base construction.
     */
    override fun getChartViewType() = chartPerformanceViewType
    /**
     * A CurrentDataLowHigh item created by this adapter carries -1 as its view type.
     */
    override fun getCurrentDataLowHighViewType() = noViewType
    override fun getInstrumentHeaderViewType() = instrumentHeaderViewType
    fun getFactHeaderViewType(): Int  = factHeaderViewType
    @JvmField
    val calrolinHolderViewType = 11
    fun getCalrolinHolderViewType() = calrolinHolderViewType
    @JvmField
    val calrolinViewType = 3
    @JvmField
    val chartPerformanceViewType = 4
    fun getCalrolinViewType(): Int  = calrolinViewType
    @JvmField
    val factViewType = 5
    fun getFactViewType(): Int  = factViewType
    @JvmField
    val noViewType = -1
    @JvmField
    val instrumentHeaderViewType = 6
    @JvmField
    val factHeaderViewType = 7
    @JvmField
    val secondaryPushViewType = 8
    @JvmField
    val currentDataViewType = 9
    @JvmField
    val chartPerformanceHolderViewType = 10
    fun getChartPerformanceHolderViewType() = chartPerformanceHolderViewType

    /**
     * Reading chartPerformanceHolder.value creates that holder if needed before it is marked
     * recyclable again.
     */
    override fun recycleChartHolder() {
        super.recycleChartHolder()
        chartPerformanceHolder.value.setIsRecyclable(true)
    }
    /**
     * Holders not matched here go to the base, which binds QuoteViewHolder, QuoteInfoViewHolder,
     * LowHighViewHolder and the price chart row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArbitrageFactViewHolder -> {
                // The Calrolin item and the index from getPositionInList go to the holder, and
                // first throws if the list holds no Calrolin item.
                getItems().first { it.javaClass == CommonViewType.Calrolin::class.java }.let { data ->
                    data as CommonViewType.Calrolin
                    getItems().first { it.javaClass == CommonViewType.Calrolin::class.java }.let {
                        it as CommonViewType.Calrolin
                        holder.bind(it, getPositionInList(data, position))
                    }
                }
            }
            // The price chart row (the base's shared chart holder) shows the Chart item; it is
            // there before the performance arrives.
            is ChartViewHolder -> if (chartHolder.isInitialized() && holder === chartHolder.value) super.onBindViewHolder(holder, position) else {
                // The performance chart is bound through the shared performance holder, the same
                // object that onCreateViewHolder returns for type 112.
                chartPerformanceHolder.value.apply {
                    getItems().first { it.javaClass == CommonViewType.ChartPerformance::class.java }.let {
                        bind(it as CommonViewType.ChartPerformance)
                    }
                }
            }
            is InstrumentBannerViewHolder -> {
                getItems().first { it.javaClass == CommonViewType.CurrentData::class.java }.let { data ->
                    data as CommonViewType.CurrentData
                    // The index goes straight into data.facts, so it must stay below facts.size;
                    // the base adds the CurrentData item with facts.size rows.
                    val index = getPositionInList(data, position)
                    val wrapper = data.facts[index]
                    val factValue = data.facts[index].factValue
                    with(holder.binding) {
                        // A header row only shows the section title
                        if (wrapper.viewType == 0) {
                            prepareHeader(this)
                            with(headerBinding) {
                                divider.visibility = View.GONE
                                setDescription(wrapper.headerName)
                            }
                            executePendingBindings()
                            // Because with and let are inline, this return leaves onBindViewHolder
                            // itself and skips the value branches and applyValueTextColor below.
                            return
                        }
                        // A recycled row may have been a header, so the header part is hidden and
                        // the action bar is shown again.
                        headerBinding.root.visibility = View.GONE
                        actionBar.visibility = View.VISIBLE
                        val symbolSuffix = if (holder.showSymbol) " " + factValue?.symbol else ""
                        setSubtitle(factValue?.key ?: "")
                        // A row whose key equals the holder's highlightKey hides the content
                        // group, with INVISIBLE keeping its space, and pins the action bar under
                        // the title with no top margin.
                        if (factValue?.key == holder.highlightKey.value) {
                            contentGroup.visibility = View.INVISIBLE
                            val layoutParams = actionBar.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topToBottom = titleText.id
                            layoutParams.topMargin = 0
                            actionBar.layoutParams = layoutParams
                            // When the value also equals infoValue, it starts hidden and the icon
                            // toggles it between VISIBLE and GONE on each tap. Otherwise the icon
                            // is hidden, its listener removed and the value always shown.
                            if (factValue!!.value == holder.infoValue.value) {
                                valueView.visibility = View.GONE
                                setValue(factValue.value)
                                iconImage.visibility = View.VISIBLE
                                iconImage.setOnClickListener {
                                    valueView.visibility =
                                        if (valueView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                                }
                            } else {
                                iconImage.visibility = View.GONE
                                iconImage.setOnClickListener(null)
                                valueView.visibility = View.VISIBLE
                                setValue(factValue.value)
                            }
                        } else {
                            // Normal rows undo every change the highlight branch makes, since the
                            // same holder may have shown a highlighted row before.
                            contentGroup.visibility = View.VISIBLE
                            iconImage.visibility = View.GONE
                            iconImage.setOnClickListener(null)
                            valueView.visibility = View.GONE
                            val layoutParams = actionBar.layoutParams as ConstraintLayout.LayoutParams
                            // -1 is ConstraintLayout's unset value and drops the top-to-bottom
                            // constraint that the highlight branch added.
                            layoutParams.topToBottom = -1
                            layoutParams.topMargin = root.resources.getDimensionPixelOffset(2131165470)
                            actionBar.layoutParams = layoutParams
                            // A missing current value shows "-"; otherwise the formatted value is
                            // followed by symbolSuffix, so with showSymbol and symbol EUR it ends
                            // in " EUR". A missing absolute also shows "-", while a missing
                            // percent or date leaves an empty string.
                            footerText.text = if (factValue?.current == null) "-"
                            else NumberFormatter.formatValue(holder.textFormatUtil, factValue.current!!.toDouble(), 0, 6) + symbolSuffix
                            counterText.text = if (factValue?.absolute != null)
                                NumberFormatter.formatValue(holder.textFormatUtil, factValue.absolute!!.toDouble(), 0, 4) else "-"
                            priceText.text = if (factValue?.percent == null) ""
                            else holder.textFormatUtil.formatPercentage(factValue.percent!!.toDouble())
                            setDate(if (factValue?.date != null)
                                DateFormatter.formatRelative(holder.dateUtil, Date(factValue.date), 14) else "")
                        }
                        executePendingBindings()
                        // The value colour is applied after the pending bindings have run.
                        priceText.applyValueTextColor()
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }

    }

    /**
     * A single holder, inflated against the RecyclerView on first access and returned for every
     * view type 112.
     */
    val chartPerformanceHolder = lazy { ChartViewHolder(FrameTextBinding2.inflate(inflater, recyclerView, false)) }

    /**
     * Checked before the base: 300 maps to InstrumentBannerViewHolder here instead of the base's
     * CurrentDataViewHolder, and 0 gives an ArbitrageFactViewHolder with null as its second
     * argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ArbitrageFactViewHolder(ListItemBinding.inflate(inflater, parent), null)
            300 -> InstrumentBannerViewHolder(ListItemBinding.inflate(inflater, parent))
            112 -> chartPerformanceHolder.value
            else -> super.onCreateViewHolder(parent, viewType)
        }

}
