/*
 * Binds chart group rows in a list managed by PushAwareAdapter and passes every other holder to
 * the superclass. A row created for view type 127 is bound to one entry of the list's ChartGroup
 * item: a pie chart goes in its frame, and a legend list is built by FactLegendAdapter from the
 * same values, so the slices and legend rows follow the same value order.
 */
package facts.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import app.chart.PieChart
import app.ui.binding.FramedListBinding
import de.oblefen.net.data.model.CommonViewType

/**
 * Adapter for facts which are grouped in charts
 */
class ChartGroupAdapter(activity: FragmentActivity, lifecycle: Lifecycle, recyclerView: RecyclerView) :
    PushAwareAdapter(activity, lifecycle, recyclerView) {

    val noneViewType = -1

    val headerViewType = 2

    val chartGroupViewType = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ChartGroupViewHolder) return super.onBindViewHolder(holder, position)

        // Takes the first item whose class is exactly ChartGroup; first throws when the list has
        // no such item.
        val payouts = items.first { it.javaClass == CommonViewType.ChartGroup::class.java }
        val chartGroup: CommonViewType.ChartGroup = payouts as CommonViewType.ChartGroup

        val chartGroupViewHolder = holder as ChartGroupViewHolder
        // Row position is made relative to where the group starts: position 5 with currentPosition
        // 3 reads values[2].
        val fact = chartGroup.values[position - chartGroup.currentPosition]

        chartGroupViewHolder.binding.run {
            labelText = fact.headline
            frame.run {
                // Cleared first so a reused holder shows one chart, not one more per bind.
                removeAllViews()
                addView(PieChart(root.context, fact.values))
            }
            list.run {
                layoutManager = LinearLayoutManager(root.context)
                adapter = FactLegendAdapter(fact.values)
            }
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 127 is the view type of the chart group row
        if (viewType == 127) {
            return ChartGroupViewHolder(
                FramedListBinding.inflate(
                    inflater, parent, false
                )
            )
        }
        return super.onCreateViewHolder(parent, viewType)
    }

}
