/*
 * Binds the rows of a pie chart section on top of PushAwareAdapter: legend rows (ConfigHolder), an
 * empty placeholder row and the pie chart row, and passes anything else to the superclass. Legend
 * and pie rows look up the first matching entry in items by its exact class. Legend rows index
 * that entry's values by their distance from item.currentPosition. The pie row reuses the single
 * lazily built ListViewHolder, which stays non-recyclable until recycleChartHolder is called.
 */
package app.instrument.feed

import app.charts.ListViewHolder
import app.charts.PushAwareAdapter
import app.chart.PieChart
import app.chart.PieChartBase
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionRowBinding
import app.ui.binding.EmptyBinding
import app.ui.binding.FrameBinding3
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.CommonViewType

/**
 * Adapter for the pie chart and its legend.
 */
class ListHolder(
    fragment: FragmentActivity,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : PushAwareAdapter(fragment, lifecycleOwner, recyclerView) {
    val headerType = -1
    val legendType = 1
    val chartType = 4
    val spacerType = 3
    val pieType = 2

    // Pie chart holder, created on first use and shared by every pie row.
    val pieViewHolder = lazy {
        // Not recyclable until recycleChartHolder, so RecyclerView never hands it to another row.
        ListViewHolder(FrameBinding3.inflate(inflater, recyclerView)).also { it.setIsRecyclable(false) }
    }

    /**
     * Makes the shared pie holder recyclable again; calling this also builds the lazy holder if it
     * did not exist yet.
     */
    override fun recycleChartHolder() = pieViewHolder.value.setIsRecyclable(true)

    fun getSecondaryViewType(): Int = chartType
    fun getHeaderViewType(): Int = headerType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConfigHolder) {
            val item = items.first { it.javaClass == CommonViewType.ChartPieLegend::class.java } as CommonViewType.ChartPieLegend

            // Legend colors repeat once the slice palette is used up
            val correctedPosition = position - item.currentPosition
            val colors = PieChartBase.sliceColors
            val colorIndex = correctedPosition / colors.size
            // If sliceColors held 8 colors and currentPosition were 5, position 12 gives
            // correctedPosition 7, colorIndex 0 and colorPosition 7, while position 14 gives 9,
            // colorIndex 1 and colorPosition 1.
            val colorPosition = position - item.currentPosition - colorIndex * colors.size
            // values is indexed without wrapping, so each legend row needs its own value; percent
            // must be non-null, because the !! below throws otherwise.
            val fact = item.values[position - item.currentPosition]
            val itemColor = colors[colorPosition]

            val binding = holder.binding
            binding.setTitleText(fact.key)
            val formatter = holder.lazyKoin.value
            binding.setSubtitleText(formatter.formatPercentWithOptions(fact.percent!!, false, true))
            binding.rightDivider.setBackgroundColor(itemColor)
            binding.executePendingBindings()
            return
        }

        if (holder is PlaceholderHolder) return

        if (holder is ListViewHolder) {
            val item = items.first { it.javaClass == CommonViewType.ChartPie::class.java } as CommonViewType.ChartPie

            val binding = holder.binding
            val frame = binding.frame
            val context = binding.root.context
            val values = item.values
            // The shared holder is rebound for each pie row, so old chart views are removed first;
            // otherwise every bind would add another chart to the frame.
            frame.removeAllViews()
            frame.addView(PieChart(context, values))
            return
        }

        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            126 -> ConfigHolder(
                DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, 2131558659, parent, false, null) as ActionRowBinding
            )
            125 -> pieViewHolder.value
            123 -> PlaceholderHolder(
                (DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, 2131558658, parent, false, null) as EmptyBinding).root
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
