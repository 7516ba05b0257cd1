/*
 * Dividend adapter that adds two row kinds on top of its base class HomeFragment: dividend
 * calendar entries (view type 116) and one bar chart (view type 117). Calendar rows look up the
 * first DividendCalendar item and index its facts relative to where the calendar starts in the
 * list. The chart row draws the facts of the first ChartDividend item. The chart holder is created
 * lazily through DeferredUpdate id 0 and shared, and recycleChartHolder lets it be recycled again;
 * all other view types go to the base class.
 */
package app.charts

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.chart.PosNegBarChartLoader
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.wrapper.FactWrapper
import extensions.applyValueBackground
import util.TextFormatUtil

class DividendCalendarAdapter(fragment: FragmentActivity, lifecycleOwner: Lifecycle, recyclerView: RecyclerView) :
    HomeFragment(
        fragment,
        lifecycleOwner,
        recyclerView,
    ) {

    /**
     * Fixed offsets exposed through startOffset and endOffset; this class does not apply them
     * itself.
     */
    val offsetStart: Int = 1

    val offsetEnd: Int = -1

    /**
     * Inflated into the given RecyclerView on first access only, so every later 117 request
     * returns this same holder.
     */
    val chartHolder: Lazy<Any> =
        lazy(DeferredUpdate(0, this, recyclerView))

    /**
     * Creates the lazy holder if it was never created, then lets RecyclerView recycle it again.
     */
    override fun recycleChartHolder() {
        (chartHolder.value as ChartHolder).setIsRecyclable(true)
    }

    fun startOffset(): Int = offsetStart

    fun endOffset(): Int = offsetEnd

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is DividendCalendarHolder -> {
                // first throws NoSuchElementException when no DividendCalendar item exists, and
                // the class must match exactly, so a subclass instance is not found. Facts are
                // indexed by adapter position minus currentPosition: with currentPosition 4,
                // position 6 reads facts[2].
                items
                    .first {
                        it.javaClass == CommonViewType.DividendCalendar::class.java
                    }
                    .let {
                        it as CommonViewType.DividendCalendar
                    }
                    .let { dividendCalendar ->
                        dividendCalendar.facts[i - dividendCalendar.currentPosition]
                            .let {
                                it as FactWrapper
                            }
                            .let { factWrapper ->
                                factWrapper.factValue
                                    .let { factValue ->
                                        factWrapper.viewType
                                            .let { viewType ->
                                                holder.binding
                                                    .let { binding ->
                                                        when (viewType) {
                                                            // View type 0 shows only the extra group and binds
                                                            // no fact text.
                                                            0 -> {
                                                                binding.extraGroup.visibility = View.VISIBLE
                                                                binding.detailGroup.visibility = View.GONE
                                                                binding.executePendingBindings()
                                                            }

                                                            else -> {
                                                                binding.extraGroup.visibility = View.GONE
                                                                binding.detailGroup.visibility = View.VISIBLE
                                                                // Detail rows are filled only for
                                                                // DIVIDEND_CALENDAR_ENTRY facts; any other type, or
                                                                // a null value, leaves the detail group visible with
                                                                // the text it already held.
                                                                if (factValue != null &&
                                                                    factValue.type == FactType.DIVIDEND_CALENDAR_ENTRY.ordinal
                                                                ) {
                                                                    // The check is case-sensitive, so only a lowercase e
                                                                    // in the key adds the asterisk.
                                                                    factValue.key.contains("e", false)
                                                                        .let { containsE ->
                                                                            binding.setTitle(factValue.key)
                                                                            val textFormatUtil = holder.textFormatUtil
                                                                            // Example: current 1.2 with symbol USD gives the
                                                                            // formatted number plus " USD"; a null current shows
                                                                            // a dash.
                                                                            binding.setSubtitle(
                                                                                factValue.current
                                                                                    ?.let {
                                                                                        (textFormatUtil.value as TextFormatUtil).formatNumber(
                                                                                            it,
                                                                                        ) + " " + factValue.symbol
                                                                                    } ?: "-",
                                                                            )
                                                                            binding.setFooter(
                                                                                factValue.percent
                                                                                    ?.let {
                                                                                        (textFormatUtil.value as TextFormatUtil).formatPercent(
                                                                                            it,
                                                                                        )
                                                                                    } ?: "-",
                                                                            )
                                                                            factValue.percent?.let {
                                                                                (textFormatUtil.value as TextFormatUtil).formatPercentage(
                                                                                    it,
                                                                                )
                                                                            }
                                                                            // Estimated entries are marked with an asterisk.
                                                                            if (containsE) {
                                                                                binding.setSubtitle("* " + binding.subtitle)
                                                                                binding.setFooter("* " + binding.footer)
                                                                            }
                                                                            // Bindings are flushed before the background is
                                                                            // applied, so it matches the final text.
                                                                            binding.executePendingBindings()
                                                                            // A missing yield gets no value background.
                                                                            if (factValue.percent == null) {
                                                                                binding.footerView.background =
                                                                                    null
                                                                            } else {
                                                                                binding.footerView.applyValueBackground()
                                                                            }
                                                                        }
                                                                }
                                                            }
                                                        }
                                                    }
                                            }
                                    }
                            }
                    }
            }

            is ChartHolder -> {
                // Each bind looks up the first item whose class is exactly ChartDividend, and
                // again throws if there is none.
                items
                    .first {
                        it.javaClass ==
                            CommonViewType.ChartDividend::class
                                .java
                    }
                    .let {
                        it as CommonViewType.ChartDividend
                    }
                    .let { dividend ->
                        holder.binding
                            .let { binding ->
                                val container = binding.panelView
                                val context = binding.root.context
                                // Old chart views are removed first, so rebinding the shared
                                // holder never stacks two charts in the panel.
                                container.removeAllViews()
                                container.addView(
                                    PosNegBarChartLoader(
                                        context,
                                        dividend.facts,
                                        0,
                                    ),
                                )
                            }
                    }
            }

            else -> super.onBindViewHolder(holder, i)
        }
    }

    /**
     * 116 inflates a new calendar holder on each call, while 117 reuses the lazy chart holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        116 -> {
            DividendCalendarHolder(
                DataBindingUtil.inflate(inflater, R.layout.layout_instrument_detail_dividend_calendar_item, parent, false),
            )
        }

        117 -> {
            // Always returns the one shared holder, which is not recyclable until recycleChartHolder
            // runs.
            chartHolder.value as ChartHolder
        }

        else -> {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
