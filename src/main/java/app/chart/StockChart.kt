/*
 * Builds a combined stock chart view from a list of price records, all inside the constructor.
 * Each record's date is parsed, its index in the dates list becomes its x position, and it yields
 * either a line entry or a candle entry, plus a volume bar sorted into an up or a down list. The
 * main data set then goes to the subclass through addCandleDataSet or addLineDataSet, and the
 * x-axis label positions are fixed through valueAtDate. Min/max, average, trend, volume and
 * performance overlays are added as the user preferences dictate. setData runs last, so every
 * overlay must be in place before it.
 */
package app.chart

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import app.account.UserManager
import app.actions.NumberFormatter
import app.actions.ResourceProvider
import chart.format.ChangePercentFormatter
import chartdata.CandleValueDataSet
import chartdata.LineValueDataSet
import chart.format.ChartValueFormatter
import chart.format.DateAxisFormatter
import chartsettings.ChartTrend
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import de.oblefen.net.R
import de.oblefen.net.data.model.BaseChartDataMp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Subclasses only supply the two add methods. Both are called from this constructor before any
 * subclass property initializer has run, so they can rely only on what is passed in the
 * constructor.
 */
@SuppressLint("ViewConstructor")
abstract class StockChart(context: Context,
                          val chartData: ArrayList<BaseChartDataMp>,
                          private val dateFormatPattern: String?,
                          animate: Boolean,
                          private val fullscreen: Boolean,
                          val chartType: ChartType,
                          /** Read by the overridden add methods while this constructor runs. */
                          @JvmField val styleIndex: Int = 0) : v2.e_2(context), KoinComponent {

    /**
     * Injected lazily through Koin, so the first use inside init resolves it, and all three must
     * be registered before this view is built.
     */
    private val resourcesUtil: ResourceProvider by inject()
    private val userManager: UserManager by inject()
    private val textFormatUtil: NumberFormatter by inject()


    /**
     * Parsed record dates in arrival order. An entry's x is its index here, so x runs 0, 1, 2 with
     * no gaps for weekends or missing days.
     */
    private val dates: ArrayList<Date> = arrayListOf()

    /**
     * Only one of candleEntries and lineEntries is filled, chosen by chartType. valueAtDate, the
     * trend code and the right-axis formatter read whichever one holds data.
     */
    private val candleEntries: ArrayList<CandleEntry> = arrayListOf()
    private val lineEntries: ArrayList<Entry> = arrayListOf()

    /**
     * Volume bars take the same x as the price entry of their record.
     */
    private val volumeUpEntries: ArrayList<BarEntry> = arrayListOf()
    private val volumeDownEntries: ArrayList<BarEntry> = arrayListOf()

    private val combinedData: x2.i_2 = x2.i_2()

    init {
        l0 = true
        m0 = false
        n0 = false

        combinedData.a = -Float.MAX_VALUE
        combinedData.b = Float.MAX_VALUE
        combinedData.c = -Float.MAX_VALUE
        combinedData.d = Float.MAX_VALUE
        combinedData.e = -Float.MAX_VALUE
        combinedData.f = Float.MAX_VALUE
        combinedData.g = -Float.MAX_VALUE
        combinedData.h = Float.MAX_VALUE
        combinedData.i = arrayListOf<Any?>()

        description.a = false
        setNoDataText(resourcesUtil.getString(R.string.no_chart_data))
        setNoDataTextColor(context.getColor(R.color.chartAxisTextColor))
        setDrawGridBackground(true)
        setGridBackgroundColor(context.getColor(R.color.chartBackgroundColor))
        legend.a = false
        setAutoScaleMinMaxEnabled(true)

        // The marker receives the dates list while it is still empty; the loop below fills it.
        setMarker(FinnetLineChartMarkerView(context, dates))
        setDrawMarkers(true)

        if (animate) {
            // Animate the x phase from 0 to 1
            val animator = ObjectAnimator.ofFloat(s, "phaseX", 0f, 1f)
            animator.setInterpolator(t2.c_2.a)
            animator.setDuration(1000)
            animator.addUpdateListener(s.a)
            animator.start()
        }

        val startAsBarsChart = chartType == ChartType.CandlestickChart
        var previousStock: BaseChartDataMp? = null
        // closeSum accumulates close-to-close changes since the last record that produced a volume
        // bar.
        var closeSum = 0f
        chartData.forEach { chartDataMp ->

            try {
                // A record whose date the pattern cannot parse throws here and is skipped whole,
                // including its volume and the previousStock update, so the next change is
                // measured from the last parsed record.
                val dataPointDate = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(chartDataMp.date)

                if (dataPointDate != null) {
                    dates.add(dataPointDate)
                }

                if (!startAsBarsChart) {
                    // x is dates.size - 1, the index just appended. The parsed Date is attached to
                    // the entry so the trend and label code can cast it back.
                    lineEntries.add(Entry(dates.size - 1f, chartDataMp.close.toFloat(), dataPointDate))
                } else {
                    val shadowHigh = chartDataMp.high.toFloat()
                    val shadowLow = chartDataMp.low.toFloat()
                    val open = chartDataMp.open.toFloat()
                    val close = chartDataMp.close.toFloat()
                    // Despite its name this is the midpoint of the shadow: high 12 and low 8 give
                    // 10. The four prices themselves are stored on the entry just after.
                    val high = (shadowHigh + shadowLow) / 2

                    val barDataObj = CandleEntry(
                        dates.size - 1f, // x
                        high,
                        dataPointDate
                    )

                    barDataObj.d = (shadowHigh)
                    barDataObj.e = (shadowLow)
                    barDataObj.g = (open)
                    barDataObj.f = (close)

                    candleEntries.add(barDataObj)
                }
            } catch (ex: ParseException) {
                // Data points with an unparsable date are skipped entirely
                return@forEach
            }

            // Volume bars are split by whether the close rose since the last volume entry
            closeSum += (chartDataMp.close - (previousStock?.close ?: 0f))

            // Worked example with closes 10 (volume 5), 9 (volume 0) and 9.5 (volume 3). The first
            // record compares against 0, sums to 10 and counts as up. The second sums -1, adds no
            // bar and keeps the sum. The third brings it to -0.5 and counts as down. A sum of
            // exactly 0 also counts as down.
            if (chartDataMp.volume > 0) {
                if (closeSum > 0) {
                    volumeUpEntries.add(BarEntry(dates.size - 1f, chartDataMp.volume.toFloat()))
                } else {
                    volumeDownEntries.add(BarEntry(dates.size - 1f, chartDataMp.volume.toFloat()))
                }
                closeSum = 0f
            }

            previousStock = chartDataMp
        }

        // Exactly one of these stays null. Each later block uses ?.let on both, so only the branch
        // for the chosen type runs.
        var candleDataSet: x2.g_2? = null
        var lineDataSet: x2.l_2? = null

        if (chartType == ChartType.CandlestickChart) {
            candleDataSet = x2.g_2(candleEntries, "Kurs").apply {
                s = (3f)
                t = (true)
                u = (.1f)
                v = Paint.Style.STROKE
                w = Paint.Style.FILL
                x = 0x112234
                y = 0x112234
                z = 0x112234
                A = 0x112234
            }

            // The subclass hook sees the data set before it is attached to combinedData.
            addCandleDataSet(candleDataSet)
            combinedData.l = x2.f_2(candleDataSet)
            combinedData.i()
        } else {
            lineDataSet = x2.l_2(lineEntries, "Kurs")
            addLineDataSet(lineDataSet)
            // Only line charts set combinedData.j here; addTrendLine checks it to choose between
            // creating and extending.
            combinedData.j = x2.k(lineDataSet)
            combinedData.i()
        }

        xAxis.f = DateAxisFormatter(dates, SimpleDateFormat(dateFormatPattern))
        xAxis.z = 2

        xAxis.i = context.getColor(R.color.chartAxisTextColor)
        xAxis.e = context.getColor(R.color.chartAxisTextColor)
        axisLeft.e = context.getColor(R.color.chartAxisTextColor)
        axisRight.e = context.getColor(R.color.chartAxisTextColor)

        if (candleEntries.size > 0) {
            combinedData.a()
        }

        // Only these three patterns get fixed label positions; any other pattern, such as "HH:mm",
        // keeps the default renderer.
        when (dateFormatPattern) {
            "dd.MM." -> {
                // Label distinct days, thinned out to at most eight
                val values = arrayListOf<Float>()
                val calendar = Calendar.getInstance()

                // Distinct (month, day) pairs in record order. The year is ignored, so the same
                // calendar day in two years counts once.
                val months = arrayListOf<Pair<Int, Int>>()
                chartData.forEach {
                    calendar.time = try {
                        SimpleDateFormat("yyyy-MM-dd HH:mm").parse(it.date)!!
                    } catch (ex: ParseException) {
                        return@forEach
                    }

                    val month = calendar[Calendar.MONTH]
                    val day = calendar[Calendar.DATE]

                    if (!months.contains(Pair(month, day))) {
                        months.add(Pair(month, day))
                    }
                }

                // The first pair is dropped before thinning.
                if (months.isNotEmpty()) {
                    months.removeAt(0)
                }

                // Each pass keeps the even indices, about halving the list. For example, 20 days
                // lose the first to leave 19, then 10 remain, then 5.
                while (months.size > 8) {
                    val itemsToRemove = arrayListOf<Pair<Int, Int>>()
                    months.forEachIndexed { index, it ->
                        if (index % 2 == 1) {
                            itemsToRemove.add(it)
                        }
                    }
                    months.removeAll(itemsToRemove)
                }

                months.forEach {
                    val value = valueAtDate(it.first, it.second)
                    if (value != null) {
                        values.add(value)
                    }
                }

                // The fixed positions are whatever valueAtDate returned for each kept day; days
                // without a match are left out.
                setXAxisRenderer(FixedLabelXAxisRenderer(r, i, c0, values.toFloatArray()))
            }

            "MM.yy", "yyyy" -> {
                // Label distinct months or years, every second one dropped if there are more than five
                val values = arrayListOf<Float>()
                val calendar = Calendar.getInstance()

                val months = arrayListOf<Int>()
                chartData.forEach {
                    calendar.time = try {
                        SimpleDateFormat("yyyy-MM-dd HH:mm").parse(it.date)!!
                    } catch (ex: ParseException) {
                        return@forEach
                    }

                    // Through calendarFieldOf this is the month number 0..11 for "MM.yy" and the
                    // year for "yyyy". Months with the same number in different years merge into
                    // one.
                    val month = calendar[calendarFieldOf(dateFormatPattern)]

                    if (!months.contains(month)) {
                        months.add(month)
                    }
                }

                if (months.isNotEmpty()) {
                    months.removeAt(0)
                }

                // Unlike the day branch, this thins only once. For example, 12 months become 11
                // after dropping the first, and the 6 at even indices stay; 20 distinct years
                // would still leave 10.
                if (months.size > 5) {
                    val itemsToRemove = arrayListOf<Int>()
                    months.forEachIndexed { index, it ->
                        if (index % 2 == 1) {
                            itemsToRemove.add(it)
                        }
                    }
                    months.removeAll(itemsToRemove)
                }

                months.forEach {
                    val value = valueAtDate(it)
                    if (value != null) {
                        values.add(value)
                    }
                }

                setXAxisRenderer(FixedLabelXAxisRenderer(r, i, c0, values.toFloatArray()))
            }
        }

        // Preferences use separate keys for fullscreen and inline charts, and all default to off.
        val showMinMax = userManager.preferences.getBoolean(if (fullscreen) "pref_key_chart_show_min_max_fullscreen" else "pref_key_chart_show_min_max", false)
        if (showMinMax) {
            candleDataSet?.let {
                // l is passed as max and k as min.
                addMinMaxLines(it.l, it.k)
            }
            lineDataSet?.let {
                addMinMaxLines(it.l, it.k)
            }
        }

        // The average line is drawn only for the intraday pattern.
        if (dateFormatPattern == "HH:mm") {
            candleDataSet?.let {
                addAverageLine(it.j as List<Entry>)
            }
            lineDataSet?.let {
                addAverageLine(it.j as List<Entry>)
            }
        }

        val trend = userManager.getChartTrend(fullscreen)
        // Candles are preferred. addTrendLine reads entries[0], and the size checks here keep that
        // from failing.
        if (trend != ChartTrend.None) {
            if (candleEntries.size > 0) {
                addTrendLine(candleEntries)
            } else if (lineEntries.size > 0) {
                addTrendLine(lineEntries)
            }
        }

        val showVolume = userManager.preferences.getBoolean(if (fullscreen) "pref_key_chart_show_volume_fullscreen" else "pref_key_chart_show_volume", false)
        // Volume needs both lists non-empty. A series whose every volume record counted as up
        // shows no volume bars and falls back to the percentage formatter below.
        if (showVolume && volumeUpEntries.size != 0 && volumeDownEntries.size != 0) {
            val volumeDataSetUp = x2.b_2(volumeUpEntries, "").apply {
                m(8f)
                l(context.getColor(R.color.chartAxisTextColor))
                candleDataSet?.let {
                    k(context.getColor(R.color.green500))
                }
                lineDataSet?.let {
                    k(context.getColor(R.color.colorAccent))
                }
                d = (2)
            }

            val volumeDataSetDown = x2.b_2(volumeDownEntries, "Volumen").apply {
                m(8f)
                l(context.getColor(R.color.chartAxisTextColor))
                candleDataSet?.let {
                    k(context.getColor(R.color.performance_label_color_negative))
                }
                lineDataSet?.let {
                    k(context.getColor(R.color.lightBlue700))
                }
                d = (2)
            }

            val volumeDataSets = arrayListOf<x2.b_2>()
            volumeDataSets.add(volumeDataSetUp)
            volumeDataSets.add(volumeDataSetDown)
            val volumeBarData = x2.a_2(volumeDataSets)

            // Attaching volume switches the right axis to ChartValueFormatter instead of the
            // change-percent scale.
            combinedData.k = volumeBarData
            combinedData.i()

            axisRight.e = context.getColor(R.color.highlightColor2)
            axisRight.f = ChartValueFormatter()
        } else {
            if (candleEntries.size > 0) {
                // The percentage scale is relative to the first entry of the main series.
                axisRight.f = ChangePercentFormatter(candleEntries[0].a)
            } else if (lineEntries.size > 0) {
                axisRight.f = ChangePercentFormatter(lineEntries[0].b())
            }
        }

        val showPerformance = userManager.preferences.getBoolean(if (fullscreen) "pref_key_chart_show_performance_fullscreen" else "pref_key_chart_show_performance", false)
        if (showPerformance) {
            candleDataSet?.let {
                val entries: List<CandleEntry> = it.j as List<CandleEntry>
                if (entries.isNotEmpty()) {
                    // For candles, f holds the close assigned in the loop above, so the label
                    // compares the first and last close.
                    val firstValue = entries.first().f
                    val lastValue = entries.last().f
                    addPerformanceLabel(firstValue, lastValue)
                }
            }
            lineDataSet?.let {
                val entries: List<Entry> = it.j as List<Entry>
                if (entries.isNotEmpty()) {
                    val firstValue = entries.first().b()
                    val lastValue = entries.last().b()
                    addPerformanceLabel(firstValue, lastValue)
                }
            }
        }

        // setData comes after every overlay so combinedData is complete; invalidate then requests
        // a redraw.
        setData(combinedData)
        invalidate()
    }

    abstract fun addCandleDataSet(dataSet: CandleValueDataSet)
    abstract fun addLineDataSet(dataSet: LineValueDataSet)

    /**
     * Maps the trend setting's ordinal to a window length in days; for example, ordinal 4 gives
     * 38. Ordinals past 8 throw NoWhenBranchMatchedException, so adding or reordering ChartTrend
     * values requires updating this table.
     */
    private fun getChartTrendDaysFromSettings(): Int {
        return when (userManager.getChartTrend(fullscreen).ordinal) {
            0 -> 0
            1 -> 10
            2 -> 20
            3 -> 30
            4 -> 38
            5 -> 50
            6 -> 90
            7 -> 100
            8 -> 200
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds a moving average by sliding a window of trendDays days, one day at a time, from the
     * first entry's date until the window end reaches the current time. Each window adds one
     * point, the mean of the entries strictly inside it, and an empty window ends the loop. The
     * list must be non-empty and its entries must carry Date data. The result goes into
     * combinedData as a grey line set.
     */
    fun addTrendLine(entries: ArrayList<out Entry>) {
        val trendDays = getChartTrendDaysFromSettings()

        var trendEntries = emptyList<Entry>()

        val from = Calendar.getInstance()
        from.time = entries[0].b as Date

        val till = Calendar.getInstance()
        till.time = from.time
        // With 10 days and the first record at day 0, the first window spans days 0 to 10
        // exclusive, so the first record itself is never averaged.
        till.add(Calendar.DAY_OF_YEAR, trendDays)

        val now = Date()

        // No window ending in the future is computed. Each pass filters every entry, so the cost
        // grows with the entry count times the days between the first record and now.
        while (till.time.before(now)) {
            val fromDate = from.time
            val tillDate = till.time

            val group = entries
                    .filter { (it.b as Date).after(fromDate) && (it.b as Date).before(tillDate) }

            // Average of the group, placed at the x of its last entry
            var sum = 0f
            var count = 0
            var last: Entry? = null
            for (entry in group) {
                last = entry
                sum += entry.b()
                count++
            }
            // count is at least 1 whenever last is set, so the division never divides by zero.
            val average = last?.let { Entry(it.a(), sum / count) }
            if (average != null) {
                trendEntries += average

                // Move to next day
                from.add(Calendar.DAY_OF_YEAR, 1)
                till.add(Calendar.DAY_OF_YEAR, 1)
            } else {
                // An empty window, such as a data gap longer than trendDays or a 0-day window,
                // sets till to now and stops. Later windows are not tried even if data resumes.
                till.time = now
            }
        }

        val trendDataSet = x2.l_2(trendEntries, "Trend $trendDays")
        trendDataSet.k(Color.GRAY)
        // The colour list ends up holding a single grey entry.
        if (trendDataSet.x == null) {
            trendDataSet.x = mutableListOf<Int>()
        }
        trendDataSet.x.clear()
        trendDataSet.x.add(Color.GRAY)
        trendDataSet.l(Color.GRAY)
        trendDataSet.z = (E2.h_2.c(1f))
        trendDataSet.u = (E2.h_2.c(.7f))

        combinedData.apply {
            // Candle charts have no line data yet, so the trend becomes the first line set. Line
            // charts already hold the price line, and the trend is appended to it.
            if (j == null) {
                j = x2.k(trendDataSet)
                i()
            } else {
                j.b(trendDataSet)
                j.i.add(trendDataSet)
            }
        }
    }

    /**
     * Draws a limit line on the left axis at the mean, labelled with the mean formatted by
     * NumberFormatter. An empty list puts it at 0.
     */
    fun addAverageLine(entries: List<Entry>) {
        val average = average(entries)

        val limitLine = w2.g_2("${
            textFormatUtil.formatNumber(average.toDouble())}", average)
        val labelColor = context.getColor(R.color.chartAxisTextColor)
        limitLine.b()
        limitLine.h = (labelColor)
        limitLine.l = (1)
        limitLine.a(7f)
        limitLine.e = (labelColor)
        axisLeft.b(limitLine)
    }

    /**
     * Draws dashed limit lines at max and min, each labelled with its formatted value. The dash
     * pattern is 6 on and 4 off.
     */
    fun addMinMaxLines(max: Float, min: Float) {
        val labelColor = context.getColor(R.color.chartAxisTextColor)

        w2.g_2("${
            textFormatUtil.formatNumber(max.toDouble())}", max).apply {
            b()
            h = labelColor
            l = (1)
            a(7f)
            e = (labelColor)
            k = DashPathEffect(floatArrayOf(6f, 4f), 0f)
            axisLeft.b(this)
        }

        w2.g_2("${
            textFormatUtil.formatNumber(min.toDouble())}", min).apply {
            b()
            h = labelColor
            l = (1)
            a(7f)
            e = (labelColor)
            k = DashPathEffect(floatArrayOf(6f, 4f), 0f)
            axisLeft.b(this)
        }
    }

    /**
     * value is the first price and lastValue the last; the line sits at lastValue on the left
     * axis.
     */
    fun addPerformanceLabel(value: Float, lastValue: Float) {
        val down = value > lastValue
        // This simplifies to 100 × (value − lastValue) / value, and the label shows its negation.
        // For example, first 50 and last 60 give 50/60 ≈ 0.833 and 100/0.833 = 120, so percentage
        // is −20 and the label reads 20. Float math never throws: value 0 yields −Infinity, and
        // lastValue 0 yields 100.
        val percentage: Double = (100f - (100f / (value / lastValue))).toDouble()

        val limitLine = w2.g_2("${
            textFormatUtil.formatPercentage(-1 * percentage)}", lastValue)
        // A rise, with a negative percentage, takes the positive colour, a fall the negative one,
        // and no change the axis colour.
        val labelColor: Int = when {
            percentage < 0 -> context.getColor(
                    R.color.performance_label_color_positive)
            percentage > 0 -> context.getColor(
                    R.color.performance_label_color_negative)
            else -> context.getColor(R.color.chartAxisTextColor)
        }
        limitLine.b()
        limitLine.h = (labelColor)
        if (down) limitLine.l = (3)
        else limitLine.l = (4)
        limitLine.a(14f)
        limitLine.e = (labelColor)
        axisLeft.b(limitLine)
    }

    /**
     * Returns the figure of the earliest entry whose date matches, or null if none does. With
     * "dd.MM." and a day, both month and day must match; otherwise month is compared with the
     * field calendarFieldOf picks, which is a month for "MM.yy" and a year for "yyyy". The candle
     * branch reads c and the line branch reads a().
     */
    fun valueAtDate(month: Int, day: Int? = null): Float? {
        var tempDate: Date? = null
        var tempValue: Float? = null
        val pattern = dateFormatPattern

        val startAsBarsChart = chartType == ChartType.CandlestickChart
        if (startAsBarsChart) {
            this@StockChart.candleEntries.forEach {
                val c = Calendar.getInstance()
                c.time = it.b as Date

                val calendarField = calendarFieldOf(pattern)
                val value = it.c

                // If day is null under "dd.MM.", the else branch compares the day of month with
                // the month argument.
                if (calendarField == Calendar.DATE && day != null) {
                    if (c[Calendar.MONTH] == month && c[Calendar.DAY_OF_MONTH] == day) {
                        // Only a strictly earlier date replaces the current pick, so among equal
                        // dates the first entry wins.
                        if (tempDate == null || tempDate!!.after(c.time)) {
                            tempDate = c.time
                            tempValue = value
                        }
                    }
                } else {
                    if (c[calendarField] == month) {
                        if (tempDate == null || tempDate!!.after(c.time)) {
                            tempDate = c.time
                            tempValue = value
                        }
                    }
                }

            }
        } else {
            this@StockChart.lineEntries.forEach {
                val c = Calendar.getInstance()
                c.time = it.b as Date

                val calendarField = calendarFieldOf(pattern)

                if (calendarField == Calendar.DATE && day != null) {
                    if (c[Calendar.MONTH] == month && c[Calendar.DAY_OF_MONTH] == day) {
                        if (tempDate == null || tempDate!!.after(c.time)) {
                            tempDate = c.time
                            tempValue = it.a()
                        }
                    }
                } else {
                    if (c[calendarField] == month) {
                        if (tempDate == null || tempDate!!.after(c.time)) {
                            tempDate = c.time
                            tempValue = it.a()
                        }
                    }
                }

            }
        }

        return tempValue
    }

    companion object {

        /**
         * Any other pattern, null and "HH:mm" included, maps to YEAR.
         */
        fun calendarFieldOf(pattern: String?): Int = when (pattern) {
            "dd.MM." -> Calendar.DATE
            "MM.yy" -> Calendar.MONTH
            else -> Calendar.YEAR
        }

        fun average(group: List<Entry>): Float {
            val size = group.size
            // An empty group gives 0 rather than the NaN of 0/0.
            if (size == 0) return 0f

            var sum = 0f
            group.forEach {
                sum += it.b()
            }
            return sum / size
        }
    }
}
