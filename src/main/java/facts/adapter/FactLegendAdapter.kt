/*
 * Shows one legend row per FactValue, with its key, its percentage and a swatch tinted with the
 * pie slice color at the same index.
 */
package facts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart.PieChartBase
import app.ui.binding.ViewPairTextBinding
import de.oblefen.net.data.model.FactValue

/**
 * RecyclerView legend used by the chart ChartGroup items
 */
class FactLegendAdapter(private val legendValues: List<FactValue>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return legendValues.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only LegendViewHolder rows.
        val viewHolder = holder as LegendViewHolder
        val factValue = legendValues[position]

        val colors = PieChartBase.sliceColors
        // Colors repeat when there are more values than colors: with 4 colors, position 5 gets
        // colors[1].
        val color = colors[position % colors.size]
        viewHolder.binding.run {
            primaryText = factValue.key
            // percent must be set for each value, since !! throws on null.
            secondaryText = viewHolder.numberFormatter.formatPercentWith(factValue.percent!!, false, true)
            endView.run {
                setBackgroundColor(color)
            }

            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return LegendViewHolder(
            ViewPairTextBinding.inflate(
                layoutInflater, parent, false
            )
        )
    }

}
