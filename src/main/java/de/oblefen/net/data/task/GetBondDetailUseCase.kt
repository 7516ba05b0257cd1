/*
 * Fetches bond data for one instrument id. getBond reads the instrument from InstrumentRepository,
 * and getCalrolin reads facts from FactListRepository. The two methods are independent and need no
 * call order.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.InstrumentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetBondDetailUseCase : KoinComponent, FactWrapperUseCase {

    /**
     * Koin resolves these lazily on first access, so a missing definition fails only when a method
     * first runs.
     */
    private val instrumentRepository: InstrumentRepository by inject()
    private val factListRepository: FactListRepository by inject()

    suspend fun getCalrolin(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<List<FactWrapper>> {
        // The repository Result goes through toFactWrapper from FactWrapperUseCase before it is
        // returned.
        return toFactWrapper(factListRepository.getBondCalrolin(forceUpdate, instrumentId))
    }

    suspend fun getBond(forceUpdate: Boolean, instrumentId: String): Result<Instrument> {
        return instrumentRepository.getBond(forceUpdate, instrumentId)
    }
}
