package app.depot

import app.chart.ChartType
import app.ui.binding.ChartDetailBindingBase
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.depots.DepotChartPeriod
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Chooses which of the instrument's chart URLs a depot row draws. The choice comes from the user's
 * chart period or, for the last period, from the buying date.
 */
class ChartLoadingCoroutine(
    @JvmField val owner: DepotInstrumentViewHolder2,
    @JvmField val depotInstrument: DepotInstrument,
    @JvmField val instrument: Instrument,
    @JvmField val host: ChartDetailBindingBase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val buyingDateRaw: Date? = depotInstrument.buyingDateRaw
        // Periods up to one year map to indexes 0 to 4; "since buy" derives the index from the
        // buying date.
        var selectedPeriod = when (owner.sortViewModel.value.getDepotChartPeriod(owner.hideValues)) {
            DepotChartPeriod.OneDay -> 0
            DepotChartPeriod.OneWeek -> 1
            DepotChartPeriod.OneMonth -> 2
            DepotChartPeriod.ThreeMonths -> 3
            DepotChartPeriod.OneYear -> 4
            DepotChartPeriod.SinceBuy -> {
                // With no buying date, the index is 6, the same one used for purchases five or
                // more years old.
                if (buyingDateRaw == null) {
                    6
                } else {
                    // Pick the shortest period that still reaches back to the buying date. Both
                    // dates use the system zone, so the comparison is by calendar day.
                    val today = Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    val buyingDate: LocalDate = buyingDateRaw.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    when {
                        today.minusDays(1L) < buyingDate -> 0
                        // A purchase less than a week ago keeps 1.
                        today.minusWeeks(1L) < buyingDate -> 1
                        today.minusMonths(1L) < buyingDate -> 2
                        today.minusMonths(3L) < buyingDate -> 3
                        today.minusYears(1L) < buyingDate -> 4
                        today.minusYears(5L) < buyingDate -> 5
                        else -> 6
                    }
                }
            }
        }
        val chartUrls = instrument.baseData.chartUrls
        // Without an intraday chart the list starts one period later. This shift runs before the
        // size checks below, because they index the list with the shifted value.
        if ((chartUrls.isEmpty() || chartUrls[0].period != 0) && selectedPeriod > 0) {
            selectedPeriod--
        }
        val chartView = host.chartView
        if (chartUrls.isNotEmpty() && chartUrls.size > selectedPeriod) {
            chartView.configure(chartUrls, chartUrls[selectedPeriod], ChartType.LineChart, false, depotInstrument, owner.hideValues)
        } else if (chartUrls.size <= 4) {
            chartView.setBackgroundColor(chartView.context.getColor(R.color.chart_empty_view_background))
            chartView.showEmptyDepotChart()
        } else {
            chartView.configure(chartUrls, chartUrls[4], ChartType.LineChart, false, null, owner.hideValues)
        }
    }
}
