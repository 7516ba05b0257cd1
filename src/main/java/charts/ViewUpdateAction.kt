package charts

import app.charts.BaseInstrumentAdapter
import de.oblefen.net.data.local.room.entity.Instrument
import instrument.detail.BaseDetailInstrumentFragment
import overview.base.BaseOverviewFragment

/**
 * Updates the visible view of [target] with [value]: kind 3 shows an overview's instrument list
 * without banners, any other kind shows a detail screen's instrument: its quote header and chart
 * (as ActionInvoker kind 23 shows an exchange rate's), then its integrations.
 */
class ViewUpdateAction(private val kind: Int, private val target: Any, private val value: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as BaseOverviewFragment<*>).showInstruments(value as List<*>, null, null)
            else -> (target as BaseDetailInstrumentFragment<*, *>).let {
                (it.adapter.getPresenter() as BaseInstrumentAdapter).run {
                    updateInstrumentHeader(value as Instrument)
                    updateChart(value)
                }
                it.updateInstrument(value as Instrument)
            }
        }
    }
}
