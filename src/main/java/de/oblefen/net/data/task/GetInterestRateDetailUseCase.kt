/*
 * Delegates interest-rate lookups for one instrument to a Koin-injected InstrumentRepository and
 * filters facts by headline, holding no other state.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetInterestRateDetailUseCase : KoinComponent, FactWrapperUseCase {
    private val instrumentRepository by inject<InstrumentRepository>()

    fun filterFactsByFactHeadline(
        facts: List<Fact>,
        filterKeys: List<String>
    ) : List<Fact> {
        // Keeps the input order, and only exact headline matches pass, so an empty filterKeys
        // yields an empty list.
        return facts.filter { it.headline in filterKeys }
    }

    suspend fun getInterestRate(forceUpdate: Boolean, instrumentId: String): Result<Instrument> {
        return instrumentRepository.getInterestRate(forceUpdate, instrumentId)
    }
}
