/*
 * Builds a depot line chart from a loaded price series. The constructor turns the result into
 * entries whose x is the index of their date in dates, optionally starting with the instrument's
 * buying point, and passes them to showDataSet. showDataSet styles the chart, gives dates to the
 * x-axis label formatter and, when there are entries, adds a right-axis limit line at the last
 * value labelled with the percent change from first to last. Formatting helpers and the user
 * setting are resolved lazily from Koin on first use.
 */
package app.chart

import app.account.UserManager
import app.actions.NumberFormatter
import app.actions.ResourceProvider
import android.content.Context
import android.util.Log
import chart.format.AxisLabelFormatter
import chart.format.DateAxisFormatter
import com.github.mikephil.charting.data.Entry
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.depots.DepotChartPeriod
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.core.component.KoinComponent

class DepotLineChartView(context: Context, charData: Result.Success<ChartDataForMp>?, val dateFormat: String, val instrument: DepotInstrument, depotFlag:Boolean) : v2.f_2(context),
    KoinComponent {

    private val resourcesUtil: ResourceProvider by lazy {
        getKoin().get(ResourceProvider::class, null, null)
    }
    private val textFormatUtil: NumberFormatter by lazy {
        getKoin().get(NumberFormatter::class, null, null)
    }
    private val userManager: UserManager by lazy {
        getKoin().get(UserManager::class, null, null)
    }

    /**
     * Dates in entry order; each entry's x is its index here, and the same list goes to
     * DateAxisFormatter, so entries and dates must stay aligned.
     */
    private val dates = ArrayList<Date>()

    init {


        setNoDataTextColor(context.getColor(R.color.colorTextVariant2))
        setNoDataText(resourcesUtil.loadString(R.string.waiting_for_data))
        // A null result only sets the waiting text, and no data set is shown.
        if (charData != null) {
            setNoDataTextColor(context.getColor(R.color.colorTextVariant2))
            if (charData.data.instruments.isEmpty()) {
                Log.e("Chart", "no instrument data")
                setNoDataText(resourcesUtil.loadString(R.string.waiting_for_data))
                // With no points, null values are still passed through showDataSet so the chart
                // styling is applied.
                showDataSet(x2.l_2(null, "Chart 1"))
            } else {
                val list = charData.data.instruments

                var date: Date? = null
                // The buying date is used only when the user's period for this depotFlag is
                // SinceBuy.
                if (userManager.getDepotChartPeriod(depotFlag) == DepotChartPeriod.SinceBuy) {
                    date = instrument.buyingDateRaw
                }
                val values = ArrayList<Entry>()
                // The buying point replaces the first data point
                var hasBuyingPrice = false
                // The buy entry sits at x 0 with buyingPriceOriginal, and the flag makes the loop
                // skip the first price point. A buy at 50 with closes 48, 55, 60 gives y values
                // 50, 55, 60 at x 0, 1, 2.
                date?.let {
                    hasBuyingPrice = true
                    dates.add(it)
                    values.add(
                        Entry(
                            (dates.size - 1).toFloat(),
                            instrument.buyingPriceOriginal.toFloat(),
                            it
                        )
                    )
                }
                for (item in list) {
                    if (hasBuyingPrice) {
                        hasBuyingPrice = false
                        continue
                    }
                    Log.d("DepotChart", item.toString())
                    // A date string that fails to parse throws ParseException, and that point is
                    // skipped with neither an entry nor a date.
                    try {
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        val date = formatter.parse(item.date)
                        date?.let { dates.add(it) }
                        val entry = Entry((dates.size - 1).toFloat(), item.close, date)
                        values.add(entry)
                    } catch (e: ParseException) {

                    }
                }
                showDataSet(x2.l_2(values, "Chart 1"))
            }

        }
    }

    fun showDataSet(dataSet: x2.l_2) {
        val data = x2.k(dataSet)

        for (i in data.i) {
            (i as x2.j_2).f = false
        }

        dataSet.s = context.getColor(R.color.colorDepotSectionSeparator)
        dataSet.k(context.getColor(R.color.colorDepotItemSeparatorFill))
        dataSet.v = true
        dataSet.D = false

        setData(data)

        description.a = false
        setNoDataText(resourcesUtil.loadString(R.string.waiting_for_data))
        setNoDataTextColor(context.getColor(R.color.colorTextVariant2))

        setDrawGridBackground(true)
        setGridBackgroundColor(context.getColor(R.color.colorCardBackground))

        legend.a = false


        setAutoScaleMinMaxEnabled(true)
        setDoubleTapToZoomEnabled(false)
        setHighlightPerTapEnabled(false)
        setFocusableInTouchMode(false)
        setOnChartGestureListener(null)

        xAxis.apply {
            z = 2
            i = context.getColor(R.color.colorTextVariant2)
            e = context.getColor(R.color.colorTextVariant2)
            val dateFormatter = SimpleDateFormat(dateFormat)
            f = DateAxisFormatter(dates, dateFormatter)
            n = 4
        }

        axisLeft.a = false

        axisRight.apply {
            a = true
            f = AxisLabelFormatter(1)
        }

        // With j empty nothing more is computed, which also keeps the first and last lookups below
        // in range.
        if (dataSet.j.isEmpty()) {
            invalidate()
            return
        }
        val firstValue = dataSet.f(0).b()
        val lastValue = dataSet.f(dataSet.j.size - 1).b()
        val positive = firstValue > lastValue
        // The two negations cancel, leaving percentDiff = 100 - 100 * last / first. First 50 and
        // last 60 give -20, which is shown negated as 20.
        val percentDiff =
            (((100f - 100f / (firstValue / lastValue)).toDouble()) * -1.toDouble()).let {
                -1 * it
            }
        val percentDiffStr = NumberFormatter.formatPercentWithOptions(
            textFormatUtil,
            -1 * percentDiff,
            false,
            6
        )
        val limitLine = w2.g_2(percentDiffStr, lastValue)
        // A negative percentDiff means the series rose and takes the up colour; zero takes the
        // neutral text colour.
        val limitColor = if (percentDiff < 0) {
            context.getColor(R.color.colorTextValueUp)
        } else if (percentDiff > 0){
            context.getColor(R.color.colorTextValueDown)
        } else {
            context.getColor(R.color.colorTextVariant2)
        }
        limitLine.apply {
            b()
            h = limitColor
            // positive is true when the first value exceeds the last, that is when the series
            // fell, and it picks which value l gets.
            if (positive) {
                l = 3
            } else {
                l = 4
            }
            a(14f)
            e = limitColor
        }

        // The limit line is added to the right axis at lastValue, so its label sits at the latest
        // price.
        axisRight.b(limitLine)


        invalidate()
    }
}
