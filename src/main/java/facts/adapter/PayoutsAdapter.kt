/*
 * Adds two payout row kinds to a PushAwareAdapter list: a dividend bar chart for the ChartPayouts
 * item, and one calendar row per fact of the PayoutsCalendar item. All other rows are left to the
 * superclass. View type 129 always returns the same lazily built chart holder, so one chart holder
 * lives across binds, while view type 128 inflates a new calendar holder each time.
 * recycleChartHolder marks that shared holder as recyclable.
 */
package facts.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.chart.DividendBarChartView
import app.charts.PushAwareAdapter
import app.ui.binding.TextPairBinding2
import de.oblefen.net.data.model.CommonViewType
import java.util.Date

/**
 * Facts dividends/payouts adapter
 */
class PayoutsAdapter(activity: FragmentActivity, lifecycle: Lifecycle, recyclerView: RecyclerView) :
    PushAwareAdapter(activity, lifecycle, recyclerView) {

    val noneViewType = -1

    val headerViewType = 3

    val chartViewType = 1

    val calendarViewType = 2

    /**
     * Built on the first request for view type 129 and kept for the adapter's lifetime.
     */
    private val chartHolder: PayoutsChartViewHolder by lazy { PayoutsChartViewHolder(recyclerView) }

    override fun recycleChartHolder() {
        chartHolder.setIsRecyclable(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PayoutsChartViewHolder -> {
                // Matches the exact ChartPayouts class; first throws when the list has no such
                // item.
                val payouts = items.first { it.javaClass == CommonViewType.ChartPayouts::class.java }
                val chartPayouts: CommonViewType.ChartPayouts = payouts as CommonViewType.ChartPayouts

                val chartViewHolder = holder as PayoutsChartViewHolder
                // Each bind rebuilds the chart from the current facts and replaces any chart view
                // left in the container.
                chartViewHolder.binding.run {
                    val context = root.context
                    val facts = chartPayouts.facts
                    // the symbol is taken from the first fact with view type 1
                    val currencySymbol = chartPayouts.facts
                        .firstOrNull { it.viewType == 1 }
                        ?.factValue?.symbol
                    // currencySymbol is null when no fact has view type 1 or that fact has no
                    // factValue. The chart then gets an empty symbol.
                    frameContainer.removeAllViews()
                    frameContainer.addView(DividendBarChartView(context, currencySymbol ?: "", facts))
                }
            }

            is PayoutsCalendarViewHolder -> {
                val payouts = items.first { it.javaClass == CommonViewType.PayoutsCalendar::class.java }
                val calendar: CommonViewType.PayoutsCalendar = payouts as CommonViewType.PayoutsCalendar

                val calendarViewHolder = holder as PayoutsCalendarViewHolder
                // Index is relative to the calendar's start: position 8 with currentPosition 6
                // binds facts[2].
                val fact = calendar.facts[position - calendar.currentPosition]

                // Facts with viewType 0 are shown expanded; any other value collapses the row.
                val expanded: Boolean = fact.viewType == 0
                with(calendarViewHolder.binding) {
                    setExpanded(expanded)

                    // When factValue is null, only the expanded flag is set, and title and subtitle keep
                    // whatever they held before.
                    fact.factValue?.let { factValue ->
                        val date =
                            calendarViewHolder.dateFormatter.formatFullDate(Date(factValue.date))
                        // factValue.date is read as epoch milliseconds by the Date constructor.
                        subtitle = date

                        // With a current value, the title is the formatted number followed by the
                        // symbol, so 12.50 and EUR give "12.50 EUR"; without one, the title is a
                        // dash.
                        title = if (factValue.current == null) "-"
                        else {
                            val numberString =
                                calendarViewHolder.numberFormatter.formatNumber(factValue.current)
                            "$numberString ${factValue.symbol}"
                        }
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            128 -> PayoutsCalendarViewHolder(
                TextPairBinding2.inflate(inflater, parent, false)
            )

            // Returns the shared instance instead of inflating, so repeated requests get the same
            // holder.
            129 -> chartHolder

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
