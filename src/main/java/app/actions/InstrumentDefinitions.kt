package app.actions

import ads.AdViewParams
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.task.GetDefinitionsUseCase

/** Puts the shown instrument's identifiers into a banner's ad parameters before the banner loads. */
class InstrumentDefinitions(private val getDefinitionsUseCase: GetDefinitionsUseCase) {

    fun fillInstrumentInfo(instrument: Instrument, adParams: AdViewParams) {
        adParams.isin = instrument.baseData.isin
        adParams.wkn = instrument.baseData.wkn
    }
}
