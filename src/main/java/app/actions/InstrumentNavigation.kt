package app.actions

import androidx.fragment.app.FragmentActivity
import app.util3.BaseEncoder
import de.oblefen.net.data.model.Instrument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the instrument's detail screen once it is loaded in full by its type and ISIN
 * (InstrumentFetchCoroutine).
 */
fun InstrumentService.openInstrument(activity: FragmentActivity, instrument: Instrument) {
    CoroutineScope(Dispatchers.IO).launch {
        fetchInstrument(this@openInstrument, instrument, activity)
    }
}

/**
 * The order ("Handeln") for an instrument known by its ISIN: trading happens in the Tradespot app,
 * opened at the instrument's Tradespot id; an instrument without one opens its detail screen.
 */
suspend fun InstrumentService.openOrder(activity: FragmentActivity, instrument: Instrument) {
    val loaded = fetchByIsin(instrument.baseData.isin) ?: return
    withContext(Dispatchers.Main) {
        val tradespot = loaded.tradespot
        if (tradespot != null && tradespot.id != 0) {
            BaseEncoder.openTradespot(activity, tradespot.id.toString())
        } else {
            BaseEncoder.openInstrumentDetails(activity, loaded)
        }
    }
}
