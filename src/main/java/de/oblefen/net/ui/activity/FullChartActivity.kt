/*
 * Shows an instrument's charts full screen, from the BaseData passed as the "baseData" extra.
 * onCreate reads the extras and the user's stored chart period, then binds the layout views into a
 * SettingsHolder or throws naming the first absent view. onPostCreate needs that binding: it fills
 * the header with live quotes, picks the chart to show, builds one chip per labelled period, wires
 * the three buttons and the reload observer, and tracks the chart as a screen. Listeners reach
 * back through requireBinding, getChartInfo, selectedChartIndex and selectChart, and each chart
 * choice is reported to every injected interceptor.
 */
package de.oblefen.net.ui.activity

import app.account.UserManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import bindings.IncludedLayoutBinding
import app.ui.binding.SummaryBinding2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.oblefen.net.chart.mpandroidchart.FinnetChartView
import de.oblefen.net.push.data.model.IQuoteInfo
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.ChartUrl
import de.oblefen.net.solremex.overview.OverviewActionHandler
import fullchart.ChartScreen
import app.startup.FullChartClickListener
import app.charts.QuoteViewHolder
import holders.SettingsHolder
import account.deletion.MultiActionClickListener
import observers.LambdaObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tracking.Interceptor
import tracking.TrackingParams
import viewlookup.ViewFinder
import extensions.ChartViewModels
import views.AndroidContextHolder
import de.oblefen.net.R

class FullChartActivity : AppCompatActivity(), KoinComponent, ChartScreen {

    private lateinit var binding: SettingsHolder
    private lateinit var baseData: BaseData
    /**
     * Starts as the ordinal of the user's stored chart period and becomes an index into
     * baseData.chartUrls only after onPostCreate adjusts and bounds it.
     */
    private var chartIndex = 0
    /**
     * When set, any configuration change reported to this activity closes it.
     */
    private var openedFromOrientationChange = false
    private lateinit var instrumentHeaderViewHolder: QuoteViewHolder

    /**
     * Every injected interceptor receives each screen event sent by trackChart.
     */
    private val trackingRepository by inject<List<Interceptor>>()
    private val userManager: UserManager by inject()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with IllegalArgumentException before anything is read, which also keeps the extras
        // non-null for the reads below.
        require(intent.hasExtra("baseData")) { "baseData is missing" }

        baseData = intent.extras!!.getParcelable<Parcelable>("baseData") as BaseData
        chartIndex = userManager.getChartPeriod(true).ordinal
        openedFromOrientationChange = intent.extras!!.getBoolean("openedFromOrientationChange", false)

        // Bind the layout's views one by one and report the first id that is missing
        val view = layoutInflater.inflate(R.layout.activity_full_chart, null, false)
        // Each step stores the id it is about to look up, so when a lookup returns null, the throw
        // after the nesting reports that id.
        var missingId = 2131362067
        val chart = ViewFinder.findChildViewById(2131362067, view) as FinnetChartView?
        if (chart != null) {
            missingId = 2131362073
            val chipGroup = ViewFinder.findChildViewById(2131362073, view) as ChipGroup?
            if (chipGroup != null) {
                missingId = 2131362074
                val layout = ViewFinder.findChildViewById(2131362074, view) as LinearLayout?
                if (layout != null) {
                    // The root is cast without a check, so a layout with another root type fails
                    // here with ClassCastException.
                    val root = view as ConstraintLayout
                    missingId = 2131362095
                    val layout2 = ViewFinder.findChildViewById(2131362095, view) as LinearLayout?
                    if (layout2 != null) {
                        missingId = 2131362362
                        val scrollView = ViewFinder.findChildViewById(2131362362, view) as HorizontalScrollView?
                        if (scrollView != null) {
                            missingId = 2131362382
                            val button = ViewFinder.findChildViewById(2131362382, view) as ImageButton?
                            if (button != null) {
                                missingId = 2131362383
                                val button1 = ViewFinder.findChildViewById(2131362383, view) as ImageButton?
                                if (button1 != null) {
                                    missingId = 2131362385
                                    val button2 = ViewFinder.findChildViewById(2131362385, view) as ImageButton?
                                    if (button2 != null) {
                                        missingId = 2131362895
                                        val includedView = ViewFinder.findChildViewById(2131362895, view)
                                        if (includedView != null) {
                                            IncludedLayoutBinding.bind(includedView)
                                            binding = SettingsHolder(
                                                root,
                                                chart,
                                                chipGroup,
                                                layout,
                                                layout2,
                                                scrollView,
                                                button,
                                                button1,
                                                button2
                                            )
                                            setContentView(binding.root)
                                            // Returning here is the only way past the throw below.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (openedFromOrientationChange) {
            finish()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The LinearLayout held as binding.layout is hidden in picture-in-picture and shown again
        // on leaving it.
        binding.layout.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The header is inflated into binding.layout2 and attached at once, then bound to the
        // instrument with live quote updates.
        val headerBinding = SummaryBinding2.inflate(layoutInflater, binding.layout2, true)
        instrumentHeaderViewHolder = QuoteViewHolder(headerBinding, null)
        instrumentHeaderViewHolder.bind(baseData, true)
        // Each pushed quote goes to the dispatcher; the lambda returns Unit to fit the callback
        // type.
        instrumentHeaderViewHolder.attachRtPush(
            LambdaDispatcher(
                17
            ).let { dispatcher -> { quoteInfo: IQuoteInfo -> dispatcher(quoteInfo); Unit } }
        )

        // Step the stored period index back by one unless the first chart is the intraday one
        if (baseData.chartUrls.isEmpty() || baseData.chartUrls[0].period != 0) {
            // For example, a stored index of 2 with a first chart of period 1 becomes 1. With a
            // first chart of period 0 it stays 2, and an index of 0 never goes below 0.
            if (chartIndex > 0) {
                chartIndex -= 1
            }
        }

        // A list shorter than the stored period takes its last chart; an empty list still throws.
        chartIndex = chartIndex.coerceAtMost(baseData.chartUrls.size - 1)
        val chartUrl = baseData.chartUrls[chartIndex]
        binding.chart.configure(baseData.chartUrls, chartUrl, fullscreen = true)
        val chartUrls = baseData.chartUrls

        // Clearing first leaves the group holding only the chips built in this loop.
        binding.chipGroup.removeAllViews()
        for (chartUrl1 in chartUrls) {
            // Periods above 9 get no chip, and periods that periodLabel leaves blank are skipped
            // just below.
            if (chartUrl1.period > 9) {
                continue
            }
            val chip = Chip(binding.root.context)
            chip.text = periodLabel(chartUrl1)
            if (chip.text.isEmpty()) {
                continue
            }
            // The tag carries the chart so that the selection pass below can match chips by url.
            chip.tag = chartUrl1
            // -2 is WRAP_CONTENT for both width and height, with 10 px side margins.
            val layoutParams = LinearLayout.LayoutParams(-2, -2)
            layoutParams.setMargins(10, 0, 10, 0)
            chip.setLayoutParams(layoutParams)
            chip.setOnClickListener(
                MultiActionClickListener(
                    this,
                    chartUrl1,
                    chartUrls,
                    2
                )
            )
            binding.chipGroup.addView(chip)
        }

        for ((i, view) in binding.chipGroup.children.withIndex()) {
            val chip = view as Chip
            // Chips are matched on url, not on object identity, so every chip whose chart has the
            // shown chart's url is marked selected.
            val selected = chip.tag is ChartUrl && (chip.tag as ChartUrl).url == chartUrl.url
            AndroidContextHolder.setChipSelected(chip, selected)
            if (chip.isSelected()) {
                // The strip is scrolled towards the selected chip's position.
                binding.scrollView.smoothScrollTo(chip.left, chip.top)
            }
        }

        // The codes do not follow the view names: button gets 0, button2 gets 1 and button1 gets
        // 2.
        binding.button.setOnClickListener(
            FullChartClickListener(
                this, 0
            )
        )
        binding.button2.setOnClickListener(
            FullChartClickListener(
                this, 1
            )
        )
        binding.button1.setOnClickListener(
            FullChartClickListener(
                this, 2
            )
        )

        val depotLiveData = ChartViewModels.getChartViewModel(this).reloadChart
        // The observer is bound to this activity's lifecycle, so reload events stop reaching the
        // handler once the activity is destroyed.
        depotLiveData.observe(this, LambdaObserver(OverviewActionHandler(this, 1), 28))

        // Only the chart chosen at creation is tracked here; later choices are tracked through
        // selectChart.
        trackChart(chartUrl)
    }

    /** The layout's binding, for the chip click listener; only valid after onCreate set it. */
    fun requireBinding(): SettingsHolder = binding

    /** The instrument whose charts are shown. */
    fun getChartInfo(): BaseData = baseData

    /** The index of the chart period shown, in baseData.chartUrls. */
    val selectedChartIndex: Int get() = chartIndex

    /** A chip was chosen: the chart of its period is tracked as a screen. */
    fun selectChart(chartUrl: ChartUrl) = trackChart(chartUrl)

    private fun trackChart(chartUrl: ChartUrl) {
        // For example, period 3 gives "3 M" and the suffix "chart_3_M", while a period without a
        // label gives just "chart_".
        val suffix = "chart_" + periodLabel(chartUrl).replace(' ', '_')
        for (tracker in trackingRepository) {
            tracker.trackScreen(
                "FullChartActivity", TrackingParams(
                    mapOf(
                        "suffix" to suffix
                    )
                )
            )
        }
    }

    companion object {
        /** Read once so that the class is initialised. */
        @JvmField
        var initFlag: Boolean = false

        /**
         * Maps period codes to short labels. Codes 4, 8 and 9, and any other unlisted code, give
         * an empty string, which callers use to leave that period without a chip.
         */
        fun periodLabel(chartUrl: ChartUrl): String {
            return when (chartUrl.period) {
                0 -> "1 T"
                1 -> "1 W"
                2 -> "1 M"
                3 -> "3 M"
                5 -> "1 J"
                6 -> "10 J"
                7 -> "5 J"
                else -> ""
            }
        }
    }
}
