package managers

import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.DepotInstrument

/** What BaseMainActivity's depot-edit sheet shows for an instrument, and the instrument as a depot position to add. */
class DataRepository {
    /**
     * The sheet's options as string ids, in the order ActionDispatcher(6) handles their results:
     * add to depot, add to watchlist, price alert, news alert.
     */
    fun getTypeIcons(instrument: Instrument): List<Int> = listOf(2131951852, 2131951857, 2131951851, 2131951855)

    /** The same options and position under the names the login callback (ActionInvoker 19) uses. */
    fun linkFor(instrument: Instrument): List<Int> = getTypeIcons(instrument)
    fun extrasFor(instrument: Instrument): DepotInstrument = toDepotInstrument(instrument)

    fun toDepotInstrument(instrument: Instrument): DepotInstrument = with(instrument.baseData) {
        DepotInstrument(
            id = id,
            type = instrumentType,
            name = name,
            wkn = wkn,
            isin = isin,
            currency = currency,
            exchangeSymbol = exchange,
            pushIdentifier = pushIdentifier
        )
    }
}
