package base

import de.oblefen.net.data.model.BaseData

/** What the main screen's menu needs of the instrument shown: its id, name, ISIN and link. */
data class InstrumentInfo(val id: Int, val name: String, val isin: String, val link: String) {
    companion object {
        fun from(baseData: BaseData) = InstrumentInfo(baseData.id, baseData.name, baseData.isin, baseData.deepLink)
    }
}
