/*
 * Draws a bar chart of at most five dividend values with month labels, all set up in the
 * constructor. Facts with a current value are kept, ordered by SortComparator(28) and cut to the
 * first five. Each one becomes a bar at x equal to its position, with a matching "MM.yyyy" label
 * in dateLabels. The right axis and the bar values are formatted with the given currency.
 */
package app.chart

import android.content.Context
import app.actions.DateFormatter
import app.collections.SortComparator
import chart.format.ChartValueFormatter
import com.github.mikephil.charting.data.BarEntry
import de.oblefen.net.R
import de.oblefen.net.data.model.wrapper.FactWrapper
import java.util.Date
import org.koin.core.component.KoinComponent

class DividendBarChartView(context: Context, currency: String, facts: List<FactWrapper>?) :
    v2.a_2(context), KoinComponent {

    private val dateUtil: DateFormatter by lazy {
        getKoin().get(DateFormatter::class, null, null)
    }

    private val dateLabels = ArrayList<String>()
    private val entries = ArrayList<BarEntry>()

    init {
        // A null facts list, or one with no current values, leaves entries empty, and the chart is
        // still configured with an empty data set.
        facts?.let {
            val filteredFacts = mutableListOf<FactWrapper>()
            for (item in it) {
                val fv = item.factValue
                fv?.current?.let {
                    filteredFacts.add(item)
                }
            }

            // Only the first five in the comparator's order are kept, so the comparator decides
            // which dividends appear.
            val sortedFacts = filteredFacts.sortedWith(SortComparator(28))
            val limitedList = sortedFacts.take(5)
            // dateLabels and entries are filled together, so label n belongs to the bar at x n.
            // The !! on factValue and current holds because only facts with a current value passed
            // the filter.
            for ((index, item) in limitedList.withIndex()) {
                val date = Date(item.factValue!!.date)
                dateLabels.add(dateUtil.formatDate("MM.yyyy", date))
                val dividend = item.factValue!!.current!!
                val x = index.toFloat()
                val y = dividend.toFloat()
                val newEntry = BarEntry(x, y)
                entries.add(newEntry)
            }
        }
        val dataSet = x2.b_2(entries, "Ausschüttungen")
        dataSet.apply {
            m(12f)
            e = ChartValueFormatter(currency)
            l(context.getColor(R.color.colorTextVariant2))
            k(context.getColor(R.color.colorDividendChartStroke))
        }
        val dataSets = mutableListOf(dataSet)
        val data = x2.a_2(dataSets)

        setData(data)

        description.a = false
        setNoDataText(context.resources.getString(R.string.waiting_for_data))
        setNoDataTextColor(context.getColor(R.color.colorTextVariant2))
        setDrawGridBackground(true)
        setGridBackgroundColor(context.getColor(R.color.colorDividendChartBackground))
        legend.a = false
        // Touch is disabled, so the chart only displays.
        setTouchEnabled(false)
        setFitBars(true)
        c()

        xAxis.apply {
            z = 2
            i = context.getColor(R.color.colorTextVariant2)
            e = context.getColor(R.color.colorTextVariant2)
            f = y2.d_2(dateLabels)
        }
        axisRight.apply {
            i = context.getColor(R.color.colorTextVariant2)
            e = context.getColor(R.color.colorTextVariant2)
            f = ChartValueFormatter(currency)
        }


        invalidate()
    }
}
