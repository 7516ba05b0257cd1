/*
 * Hosts a single chart child view that is rebuilt on each load. configure sets the background and
 * chart type, then calls loadChart, which launches a ChartDataLoader on an IO coroutine. The
 * companion's functions receive the view explicitly and swap in a line chart or a depot chart with
 * a date pattern chosen by the URL's period. A load cut short by detaching is remembered and
 * replayed on the next attach.
 */
package de.oblefen.net.chart.mpandroidchart

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.chart.BarDataSetStyler
import app.chart.ChartDataLoader
import app.chart.ChartType
import app.chart.DepotLineChartView
import de.oblefen.net.R
import de.oblefen.net.data.model.BaseChartDataMp
import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.model.ChartUrl
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.ChartDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.account.UserManager

class FinnetChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs, 0), KoinComponent {
    /**
     * Like chartType, this is lateinit and is only set by showLineChart.
     */
    private lateinit var lineChartView: BarDataSetStyler
    private lateinit var chartType: ChartType
    var fullscreen = false
    var depotFlag = false

    private val chartDataRepository: ChartDataRepository by inject()
    private val userManager: UserManager by inject()
    @JvmField
    internal var lineChartFlag = true

    /**
     * Only the latest load is tracked, and each new loadChart cancels the previous one.
     */
    private var loadJob: Job? = null
    /**
     * The captured arguments let onAttachedToWindow repeat exactly the last request.
     */
    private var lastLoad: (() -> Unit)? = null
    /**
     * This is set only when a detach cancels a load that is still running.
     */
    private var reloadOnAttach = false

    /** The chart type configure set, as ChartDataLoader reads it. */
    internal val _finnetChartType: ChartType get() = chartType

    fun loadChart(
        chartUrl: ChartUrl,
        baseChartUrl: ChartUrl,
        instrument: DepotInstrument? = null,
    ) {
        // Loading runs on the IO dispatcher; ChartDataLoader draws on Main the chart the type asks
        // for (line, candles or the depot's chart).
        loadJob?.cancel()
        reloadOnAttach = false
        // Storing the closure before launching means even a load cancelled immediately can be
        // replayed.
        lastLoad = { loadChart(chartUrl, baseChartUrl, instrument) }
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            ChartDataLoader(this@FinnetChartView, chartUrl, baseChartUrl, instrument).load(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is cleared before invoking, and loadChart clears it again, so one detach causes
        // at most one reload.
        if (reloadOnAttach) {
            reloadOnAttach = false
            lastLoad?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        // A finished job leaves the flag false, so re-attaching does not reload data that is
        // already drawn.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    fun showEmptyDepotChart() {
        removeAllViews()
        // The depot chart is built with no result, an empty date pattern and a blank instrument.
        val depotChartView = DepotLineChartView(context, null, "", DepotInstrument(), false)
        depotChartView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        addView(depotChartView)
    }

    fun configure(
        chartUrls: List<ChartUrl>,
        startChartUrl: ChartUrl,
        chartType: ChartType? = null,
        fullscreen: Boolean = false,
        instrument: DepotInstrument? = null,
        depotFlag: Boolean = false,
    ) {
        // DepotChart gets R.color.spark and every other type, including null, gets white, before
        // the type fallback below is resolved.
        if (chartType == ChartType.DepotChart) {
            setBackgroundColor(context.getColor(R.color.spark))
        } else {
            setBackgroundColor(context.getColor(R.color.white))
        }
        this.fullscreen = fullscreen
        this.depotFlag = depotFlag
        // With no explicit type, the type comes from a preference that has separate keys for
        // fullscreen and normal mode, defaulting to LineChart. valueOf throws if the stored string
        // is not a ChartType name.
        this.chartType = chartType
            ?: ChartType.valueOf(userManager.preferences.getString(
                if (fullscreen) {
                    "pref_key_chart_type_fullscreen"
                } else {
                    "pref_key_chart_type"
                },
                ChartType.LineChart.name,
            ))

        // The last URL serves as the base chart URL; an empty chartUrls list throws
        // NoSuchElementException here.
        loadChart(startChartUrl, chartUrls.last(), instrument)
    }

    companion object {
        /**
         * Companion members can read the view's private fields, which lets these accessors hand
         * them out to callers such as ChartDataLoader.
         */
        internal fun chartDataRepositoryOf(view: FinnetChartView) = view.chartDataRepository

        internal fun userManagerOf(view: FinnetChartView) = view.userManager

        internal fun showLineChart(view: FinnetChartView, dataResult: List<BaseChartDataMp>, chartUrl: ChartUrl) {
            view.removeAllViews()
            // Points whose close is zero or negative are dropped before drawing.
            val data = dataResult.filter {
                it.close > 0F
            }.toCollection(ArrayList())

            view.lineChartView = BarDataSetStyler(
                view.context,
                data,
                dateFormatFor(chartUrl),
                view.lineChartFlag,
                view.fullscreen,
                ChartType.LineChart,
                1,
            )
            // Unlike the depot chart, the line chart gets a layout weight of 1.
            view.lineChartView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1F,
            )
            view.addView(view.lineChartView)
        }

        /**
         * The pattern depends on the period value. For example, period 0 gives "HH:mm", period 2
         * gives "dd.MM.", period 7 gives "yyyy", and periods 4, 5 or any unlisted value fall to
         * "MM.yy".
         */
        internal fun dateFormatFor(
            chartUrl: ChartUrl,
        ) = when (chartUrl.period) {
            0 -> "HH:mm"
            1, 2, 3 -> "dd.MM."
            6, 7 -> "yyyy"
            else -> "MM.yy"
        }

        internal fun showDepotChart(
            view: FinnetChartView,
            dataResult: Result.Success<ChartDataForMp>,
            chartUrl: ChartUrl,
            instrument: DepotInstrument,
        ) {
            // The previous chart is removed first, so only one chart is ever a child of the view.
            view.removeAllViews()
            val chartView =
                DepotLineChartView(
                    view.context,
                    dataResult,
                    dateFormatFor(chartUrl),
                    instrument,
                    view.depotFlag,
                )
            chartView.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )
            view.addView(chartView)
        }
    }
}
