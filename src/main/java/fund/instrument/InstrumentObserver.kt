/*
 * Routes values from the fragment's observed streams by kind. Kind 0 takes the loaded Instrument,
 * and every other kind wraps its value as a list in a ChartUpdateAction passed to
 * updateVisibleView.
 */
package fund.instrument

import app.actions.ActionInvoker
import app.actions.PriceAlertManager
import de.oblefen.net.data.local.room.entity.Instrument

class InstrumentObserver(private val kind: Int, private val receiver: FundInstrumentFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val instrument = value as Instrument?
                receiver.state.value = instrument
                // State is written before this non-null assertion, so a null instrument reaches
                // state and then throws here.
                receiver.updateVisibleView(ActionInvoker(25, receiver, instrument!!))
                receiver.updateInstrument(instrument)
                // Only instrument type 5 can schedule a notification. The listed fund type ids all
                // schedule the same one, and any other id does nothing.
                if (instrument.baseData.instrumentType == 5) {
                    val priceAlertManager = receiver.bannerLazy.value as PriceAlertManager
                    when (instrument.baseData.fundTypeId) {
                        361, 362, 404 -> priceAlertManager.scheduleNotification(29)
                        355, 356, 357, 358, 359 -> priceAlertManager.scheduleNotification(29)
                        else -> {
                        }
                    }
                }
                return
            }
            // Calrolin, facts and performance are handed over as actions run through
            // updateVisibleView.
            1 -> return receiver.updateVisibleView(ChartUpdateAction(1, receiver, value as List<Any>))
            // Kind 2 maps to action 2, which goes through updateCurrentData. The else branch,
            // reached by kind 3, maps to action 0, the performance chart.
            2 -> return receiver.updateVisibleView(ChartUpdateAction(2, receiver, value as List<Any>))
            else -> return receiver.updateVisibleView(ChartUpdateAction(0, receiver, value as List<Any>))
        }
    }
}
