package app.base

import base.InstrumentInfo

/** A screen that shows one instrument; the main screen keeps its navigation while it is shown. */
interface InstrumentInfoProvider {
    fun getInstrumentInfo(): InstrumentInfo? = null
}
