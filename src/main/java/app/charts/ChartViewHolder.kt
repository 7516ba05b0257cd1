/*
 * Assigning a chart picks the initial chart url from the user's chart period setting. It then
 * rebuilds one chip per labelled period, marks the chip for that url and sets the scroll
 * listeners. The first non-null assignment also subscribes to the activity's view model. Each
 * constructor fills only one of the two bindings, and the accessor for the other binding fails on
 * that holder.
 */
package app.charts

import account.deletion.MultiActionClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthViewModel
import app.account.UserManager
import app.actions.DateFormatter
import app.base.RealtimeBaseFragment
import app.chart.PosNegBarChartLoader
import app.click.ClickDispatcher
import app.solremex.LiveDataObserver
import app.ui.binding.ChartChipsBinding
import app.ui.binding.FrameTextBinding2
import extensions.getDepotViewModel
import chartsettings.ChartPeriod
import com.google.android.material.chip.Chip
import de.oblefen.net.data.model.ChartUrl
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.solremex.overview.OverviewActionHandler
import logging.AppLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Binds one instrument chart with period chips and scroll buttons. Binding runs entirely in the
 * chart setter, so assigning a chart rebuilds chips and listeners.
 * Also binds the performance bar chart of a text frame (bind).
 */
class ChartViewHolder private constructor(
    root: View,
    private val textBinding: FrameTextBinding2?,
    private val chipsBinding: ChartChipsBinding?,
    val fragment: RealtimeBaseFragment<*, *>?,
) : RecyclerView.ViewHolder(root), KoinComponent {

    /**
     * Text-frame form, with no chips binding and no fragment, so only bind may be called on it.
     */
    constructor(binding: FrameTextBinding2) : this(binding.root, binding, null, null)

    /**
     * Chart form: the chips binding plus the fragment whose view lifecycle owns the view model
     * observer.
     */
    constructor(fragment: RealtimeBaseFragment<*, *>, binding: ChartChipsBinding) : this(binding.root, null, binding, fragment)

    /**
     * Both accessors assert non-null, so each one throws NullPointerException on a holder built
     * with the other constructor.
     */
    val binding: FrameTextBinding2 get() = textBinding!!

    val chips: ChartChipsBinding get() = chipsBinding!!

    /**
     * The header text is set only when the first fact's viewType is 0; otherwise textView keeps
     * its previous text. The frame is emptied before the new chart view is added, so a rebind
     * replaces the bar chart instead of stacking another one.
     */
    fun bind(item: CommonViewType.ChartPerformance) {
        with(binding) {
            item.facts.firstOrNull()?.let {
                if (it.viewType == 0) {
                    textView.text = item.facts.firstOrNull()?.headerName
                }
            }
            frameLayout.removeAllViews()
            frameLayout.addView(PosNegBarChartLoader(root.context, item.facts, 1))
        }
    }

    private val periodSettings: UserManager by inject()

    /**
     * True until the first non-null chart assignment registers the observer, which keeps later
     * binds of this holder from adding more observers.
     */
    private var viewModelObserved = true

    var chart: CommonViewType.Chart? = null
        set(value) {
            field = value
            // Setting null only clears the stored chart and leaves the chips and listeners as they
            // were.
            if (value == null) return
            val data = value.instrument.baseData
            // Example with the period setting OneMonth (index 2): seven urls starting with period
            // 0 give defaultIndex 2 and maxIndex 2, and if the first url has another period,
            // maxIndex becomes 1. With three urls and FiveYears (6), the size is below 6, so
            // defaultIndex is 4 and coerceAtMost caps it at 2. An empty list yields -1, but that
            // branch only logs.
            val defaultIndex = if (data.chartUrls.isNotEmpty() && data.chartUrls.size >= getMaxChartCount())
                getMaxChartCount() else 4
            // Without an intraday chart as first entry the indices shift by one.
            val maxIndex = (if (data.chartUrls.isEmpty() || (data.chartUrls[0] as ChartUrl).period != 0) Math.max(
                0,
                defaultIndex - 1
            ) else defaultIndex).coerceAtMost(data.chartUrls.size - 1)
            if (data.chartUrls.isNotEmpty()) {
                // configure receives the whole url list together with the chosen url; the chips
                // are then rebuilt and the matching chip is marked.
                chips.chart.configure(data.chartUrls, data.chartUrls[maxIndex] as ChartUrl)
                setChipGroup(data.chartUrls)
                setCheckOfChip(data.chartUrls[maxIndex] as ChartUrl)
            } else {
                AppLog.log("Chart url missing")
                AppLog.error("ISIN:" + data.isin)
            }

            // The fragment is asserted non-null, so this branch needs the chips constructor.
            // viewModel is set only when the fragment has an activity, and observe reads it right
            // after. The observer is tied to the fragment's view lifecycle, so LiveData removes it
            // when that view is destroyed.
            if (viewModelObserved) {
                fragment!!.activity?.let { viewModel = it.getDepotViewModel() }
                // The chart settings sheet sets this flag on submit (ChartControlsClickListener).
                viewModel.useDefaultExchange.observe(
                    fragment!!.viewLifecycleOwner,
                    LiveDataObserver<Boolean>({ OverviewActionHandler(this@ChartViewHolder, 14)(it) }, 9)
                )
                viewModelObserved = false
            }

            // Both scroll buttons get new listeners on every assignment, and the right one
            // captures this chart's base data.
            chips.scrollLeft.setOnClickListener(ClickDispatcher(this@ChartViewHolder, 21))
            chips.scrollRight.setOnClickListener(
                MultiActionClickListener(chips, this@ChartViewHolder, data, 4)
            )
        }

    lateinit var viewModel: AuthViewModel

    /**
     * The chips are rebuilt from scratch each time. A url is skipped when its period is above 9 or
     * periodLabel gives it no text, so periods 4, 8 and 9 also get no chip. setMargins takes
     * pixels, so the 10-pixel side margins do not scale with screen density.
     */
    private fun setChipGroup(chartUrls: List<ChartUrl>) {
        chips.chipGroup.removeAllViews()
        for (chartUrl in chartUrls) {
            if (chartUrl.period > 9) continue
            val chip = Chip(chips.root.context)
            chip.text = periodLabel(chartUrl)
            if (chip.text.isEmpty()) continue
            // The tag lets setCheckOfChip match this chip to a ChartUrl later.
            chip.tag = chartUrl
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                10,
                0,
                10,
                0
            )
            chip.layoutParams = lp
            chip.setOnClickListener(MultiActionClickListener(this@ChartViewHolder, chartUrl, chartUrls, 5))
            chips.chipGroup.addView(chip)
        }
    }

    /**
     * Matches by url string, not by period, and smoothly scrolls the chip scroller to each
     * selected chip's left and top.
     */
    private fun setCheckOfChip(chartUrl: ChartUrl) {
        chips.chipGroup.children.forEachIndexed { _, chip ->
            chip as Chip
            chip.isSelected = chip.tag is ChartUrl && (chip.tag as ChartUrl).url == chartUrl.url
            if (chip.isSelected) {
                chips.chipScroller.smoothScrollTo(chip.left, chip.top)
            }
        }
    }

    /**
     * Resolved lazily through Koin on first read, in the same way as periodSettings.
     */
    val formatter: DateFormatter by inject()

    /** The realtime push manager, resolved on first use. */
    val pushManager: Lazy<de.oblefen.net.push.RealtimePushManager> = inject()

    fun bindChart(chart: CommonViewType.Chart) {
        this.chart = chart
    }


    companion object {
        /**
         * Period codes without a label here return an empty string, which makes setChipGroup skip
         * that url.
         */
        fun periodLabel(url: ChartUrl): String {
            return when (url.period) {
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

    // Index of the chart period preferred by the user.
    private fun getMaxChartCount(): Int =
        when (periodSettings.getChartPeriod(false)) {
            // These values are list indices into the chart urls, not ChartUrl.period values.
            ChartPeriod.OneDay -> 0
            // The when has no else branch, so it compiles only while it covers every ChartPeriod
            // value; a new value needs its index added here.
            ChartPeriod.OneWeek -> 1
            ChartPeriod.OneMonth -> 2
            ChartPeriod.ThreeMonths -> 3
            ChartPeriod.OneYear -> 4
            ChartPeriod.TenYears -> 5
            ChartPeriod.FiveYears -> 6
        }
}
