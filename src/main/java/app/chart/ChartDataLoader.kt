/*
 * Fetches chart data through the repository attached to the chart view, then picks a chart type
 * and draws it on the main thread. load builds a request URL from compareUrl's prefix, chartUrl's
 * instruments and a period keyword, then awaits the repository result. On success it launches a
 * Main-dispatcher coroutine in the caller's scope. That coroutine chooses a branch by the period,
 * the view's chart type and the user's depot period setting. Every drawing branch ends by clearing
 * the view's lineChartFlag, while a failed load only logs.
 */
package app.chart

import android.util.Log
import android.widget.LinearLayout
import de.oblefen.net.chart.mpandroidchart.FinnetChartView
import de.oblefen.net.data.model.BaseChartDataMp
import de.oblefen.net.data.model.ChartUrl
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.depots.DepotChartPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

/**
 * Loads chart data, then updates the chart view on the main thread.
 */
class ChartDataLoader(
    private val chartView: FinnetChartView,
    private val chartUrl: ChartUrl,
    private val compareUrl: ChartUrl,
    private val instrument: DepotInstrument?
) {
    /**
     * Suspends only for the repository call; the view updates are launched separately on scope, so
     * load can return before anything is drawn, and nothing is drawn if scope is cancelled first.
     */
    suspend fun load(scope: CoroutineScope) {
        // Looked up through FinnetChartView on each call rather than stored, so every load uses
        // whatever repository the view resolves at that moment.
        val chartDataRepository = FinnetChartView.chartDataRepositoryOf(chartView)

        // Maps chartUrl.period to an interval keyword; codes 4, 5 and any unlisted value fall back
        // to oneyear. The keyword goes after compareUrl's prefix up to its first '=' plus
        // chartUrl.instruments, so prefix "q?ids=", instruments "A,B" and period 1 give
        // "q?ids=A,B&interval=oneweek". Without any '=' the prefix is empty.
        val period = when (chartUrl.period) {
            0 -> "intraday"
            1 -> "oneweek"
            2 -> "onemonth"
            3 -> "threemonth"
            6 -> "tenyears"
            7 -> "fiveyears"
            else -> "oneyear"
        }

        // URL prefix up to and including the first '=', followed by the instruments and the interval
        val chartUrlString = compareUrl.url.substring(0, compareUrl.url.indexOf('=') + 1) +
            chartUrl.instruments +
            "&interval=" +
            period

        // Load chart data
        val charData = chartDataRepository.getChartData(
            forceUpdate = false, url = chartUrlString
        )

        // Only Result.Success is drawn; any other result is logged and leaves the view as it was.
        when (charData) {
            is Result.Success -> {
                // At least two points are needed before any chart is tried; with zero or one the
                // empty depot chart is shown whatever the chart type.
                if (charData.data.instruments.size > 1) {
                    // Update the chart on the main thread
                    scope.launch(Dispatchers.Main) {
                        // Intraday data for every chart type except DepotChart goes to the line
                        // chart, so the candlestick setting is ignored for period 0.
                        if (chartUrl.period == 0 && chartView._finnetChartType != ChartType.DepotChart) {
                            FinnetChartView.showLineChart(
                                chartView,
                                charData.data.instruments,
                                chartUrl
                            )
                            chartView.lineChartFlag = false
                        } else {
                            when {
                                // The since-buy filter applies only to depot charts whose user
                                // setting for this view's depotFlag is SinceBuy; other depot
                                // periods reach the unfiltered DepotChart branch below.
                                FinnetChartView.userManagerOf(chartView).getDepotChartPeriod(chartView.depotFlag) ==
                                    DepotChartPeriod.SinceBuy &&
                                    chartView._finnetChartType == ChartType.DepotChart -> {

                                    val date = instrument?.buyingDateRaw ?: null
                                    val list = charData.data.instruments
                                    val arrayList = mutableListOf<BaseChartDataMp>()
                                    for (data in list) {
                                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
                                        // Each point's date string is parsed as "yyyy-MM-dd HH:mm"
                                        // and kept when it is at or after the buying date; points
                                        // whose parse yields null are left out.
                                        val dataDate = formatter.parse(data.date)
                                        if (dataDate != null && dataDate >= date) {
                                            arrayList.add(data)
                                        }
                                    }
                                    // The filtered list replaces the result's instruments in
                                    // place, so later reads of charData see only points since the
                                    // buy.
                                    charData.data.instruments = arrayList
                                    // Filtering can leave fewer than two points, and then the
                                    // empty depot chart is shown instead of a line.
                                    if (charData.data.instruments.size > 1) {
                                        // With a null instrument nothing is drawn here, though
                                        // lineChartFlag is still cleared.
                                        if (instrument != null) {
                                            FinnetChartView.showDepotChart(
                                                chartView,
                                                charData,
                                                chartUrl,
                                                instrument
                                            )
                                        }
                                    } else {
                                        chartView.showEmptyDepotChart()
                                    }
                                    chartView.lineChartFlag = false
                                }

                                chartView._finnetChartType == ChartType.CandlestickChart -> {
                                    // Set up candlestick chart
                                    val instruments = charData.data.instruments
                                    // Existing children are removed first because this branch adds
                                    // its own styler view instead of going through the show
                                    // helpers.
                                    chartView.removeAllViews()
                                    val list = arrayListOf<BaseChartDataMp>()
                                    var v = 0.0f
                                    var lastClose = 0.0f
                                    var mean = 0.0f
                                    for (data in instruments) {
                                        mean += data.close
                                    }
                                    // size is at least two here, so this never divides by zero.
                                    // The mean close picks the filter. Closes 12 and 14 give mean
                                    // 13, so the 2.0 thresholds apply. Closes 0.5 and 1.5 give
                                    // mean 1.0, so only non-positive values are rejected. A mean
                                    // of zero or below keeps nothing.
                                    mean /= instruments.size.toFloat()
                                    for (data in instruments) {
                                        // v carries the previous point's close and is updated for
                                        // every point, even one that is dropped; the first point
                                        // sees 0.
                                        lastClose = data.close
                                        if (mean >= 10.0f) {
                                            if ((data.low > 2.0f) && (data.high > 2.0f) && (data.close > 2.0f)) {
                                                // A too-low open is replaced by the previous close,
                                                // so after a close of 12 an open of 1.5 becomes 12;
                                                // this edits the data objects themselves.
                                                if (data.open < 2.0f) {
                                                    data.open = v
                                                }
                                                list.add(data)
                                            }
                                        } else if (mean > 0.0f) {
                                            if ((data.low > 0.0f) && (data.high > 0.0f) && (data.close > 0.0f)) {
                                                if (data.open <= 0.0f) {
                                                    data.open = v
                                                }
                                                list.add(data)
                                            }
                                        }
                                        v = lastClose
                                    }
                                    // If filtering removed every point, the data falls back to a
                                    // line chart.
                                    if (list.size > 0) {
                                        // The styler gets the current lineChartFlag, read before
                                        // the flag is cleared at the end of this block.
                                        val container = BarDataSetStyler(
                                            chartView.context,
                                            list,
                                            FinnetChartView.dateFormatFor(chartUrl),
                                            chartView.lineChartFlag,
                                            chartView.fullscreen,
                                            app.chart.ChartType.CandlestickChart,
                                            0
                                        )
                                        // Match-parent params make the styler fill the chart view.
                                        container.layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT
                                        )
                                        chartView.addView(container)
                                    } else {
                                        FinnetChartView.showLineChart(
                                            chartView,
                                            charData.data.instruments,
                                            chartUrl
                                        )
                                    }
                                }

                                // Depot charts without the SinceBuy setting show the unfiltered
                                // data; a null instrument draws nothing.
                                chartView._finnetChartType == ChartType.DepotChart -> {
                                    if (instrument != null) {
                                        FinnetChartView.showDepotChart(
                                            chartView,
                                            charData,
                                            chartUrl,
                                            instrument
                                        )
                                    }
                                }

                                else -> {
                                    // Every other chart type outside intraday goes to the line
                                    // chart.
                                    FinnetChartView.showLineChart(
                                        chartView,
                                        charData.data.instruments,
                                        chartUrl
                                    )
                                }
                            }
                            // Cleared after whichever branch of the inner when ran.
                            chartView.lineChartFlag = false
                        }
                    }
                } else {
                    Log.e("Chart", "no instrument data")
                    // The empty chart is shown from a Main coroutine because Android view changes
                    // must run on the main thread.
                    scope.launch(Dispatchers.Main) {
                        chartView.showEmptyDepotChart()
                        chartView.lineChartFlag = false
                    }
                }
            }
            else -> {
                // No UI update on failure, so any chart drawn earlier stays on screen.
                Log.e("Chart", "Load failure")
            }
        }
    }
}
