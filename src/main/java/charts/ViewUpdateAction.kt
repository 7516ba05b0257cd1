package charts

import de.oblefen.net.data.local.room.entity.Instrument
import instrument.detail.BaseDetailInstrumentFragment
import overview.base.BaseOverviewFragment

/**
 * Updates the visible view of [target] with [value]: kind 3 shows an overview's instrument list
 * without banners, any other kind shows a detail screen's instrument.
 */
class ViewUpdateAction(private val kind: Int, private val target: Any, private val value: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (target as BaseOverviewFragment<*>).showInstruments(value as List<*>, null, null)
            else -> (target as BaseDetailInstrumentFragment<*, *>).updateInstrument(value as Instrument)
        }
    }
}
