package app.ads.list

import de.oblefen.net.data.model.BaseData
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Instrument

/**
 * Click on an instrument row. Banner rows and depot rows hand their item over in their own form;
 * both end in onInstrumentClick.
 */
interface DepotClickListener {
    fun onInstrumentClick(instrument: Instrument)

    fun onDepotClickListener(instrument: Instrument) = onInstrumentClick(instrument)

    /** A depot position opens the instrument with the given id (depot or listing id, as the row chose). */
    fun openDepotInstrument(depotInstrument: DepotInstrument, instrumentId: Int) = onInstrumentClick(
        Instrument(
            baseData = BaseData(
                id = instrumentId,
                name = depotInstrument.name,
                isin = depotInstrument.isin,
                instrumentType = depotInstrument.type,
                wkn = depotInstrument.wkn
            )
        )
    )
}
