package app.actions

import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.local.room.entity.Instrument as InstrumentEntity

/**
 * The instrument helpers the screens share: the stored entity as the model, the title of a type
 * code, and the lookup of an instrument by its ISIN. Opening an instrument or its order is in
 * InstrumentNavigation.kt.
 */
class InstrumentService(
    val resourceReader: ResourceReader,
    val dateFormatter: DateFormatter,
    val repository: InstrumentRepository,
) {

    fun toModel(entity: InstrumentEntity): Instrument = Companion.toModel(entity)

    /** The title of type code 1 to 10 (InstrumentTypeFetcher's order); other codes give "". */
    fun getTypeTitle(type: Int): String {
        val titles = resourceReader.context.resources.getStringArray(R.array.instrument_type_titles)
        return if (type in 1..titles.size) titles[type - 1] else ""
    }

    /** The type title under the name the list rows use. */
    fun format(type: Int): String = getTypeTitle(type)

    /** The instrument type code of a depot position: positions carry the same codes (1 to 10). */
    fun toTypeCode(instrument: de.oblefen.net.data.model.DepotInstrument): Int = instrument.type

    /**
     * Looks the ISIN up as each type that has a lookup by ISIN, share first, and gives the first
     * instrument found, or null when no lookup succeeds.
     */
    suspend fun fetchByIsin(isin: String): Instrument? {
        val lookups: List<suspend () -> Result<InstrumentEntity>> = listOf(
            { repository.getShareByIsin(false, isin) },
            { repository.getEtfByIsin(false, isin) },
            { repository.getFundByIsin(false, isin) },
            { repository.getDerivativeByIsin(false, isin) },
            { repository.getBondByIsin(false, isin) },
            { repository.getEtcByIsin(false, isin) },
        )
        for (lookup in lookups) {
            val result = lookup()
            if (result is Result.Success) return toModel(result.data)
        }
        return null
    }

    /** The model as a stored entity under the given id, with no map url (the search binds it so). */
    fun toEntity(id: Int, instrument: Instrument): InstrumentEntity = InstrumentEntity(
        id = id,
        baseData = instrument.baseData,
        facts = instrument.facts,
        integrationTags = instrument.integrationTags,
        bannerTag = instrument.bannerTag,
        mapUrl = "",
        tradespot = instrument.tradespot,
    )

    companion object {
        /** The stored entity as the model the screens show; the stored id and url are dropped. */
        fun toModel(entity: InstrumentEntity): Instrument = Instrument(
            baseData = entity.baseData,
            facts = entity.facts,
            integrationTags = entity.integrationTags,
            bannerTag = entity.bannerTag,
            tradespot = entity.tradespot,
        )
    }
}

/** The instrument type titles under the name the list rows inject. */
typealias InstrumentTypeFormatter = InstrumentService
