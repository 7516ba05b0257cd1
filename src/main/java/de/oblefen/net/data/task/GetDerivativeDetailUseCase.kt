/*
 * Provides derivative detail data by forwarding to two repositories injected through Koin.
 * Instrument lookups return the repository Result unchanged, while fact data is turned into
 * FactWrapper lists by helpers not defined in this class. The class keeps no state beyond the two
 * repositories, so its methods can be called in any order.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.InstrumentRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDerivativeDetailUseCase : KoinComponent, FactWrapperUseCase {

    /**
     * Koin resolves this lazily on first access, so a missing binding fails only when a method
     * that uses this repository first runs.
     */
    private val instrumentRepository: InstrumentRepository by inject()
    private val factListRepository: FactListRepository by inject()

    /**
     * The return type is inferred from toFactWrapper, which receives the repository's fetch of the
     * instrument's Calrolin facts; forceUpdate is passed through unchanged.
     */
    suspend fun getCalrolin(
        forceUpdate: Boolean,
        instrumentId: String
    ) = toFactWrapper(
        factListRepository.getDerivativesCalrolin(
            forceUpdate,
            instrumentId
        )
    )

    suspend fun getDerivative(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        return instrumentRepository.getDerivative(forceUpdate, instrumentId)
    }

    suspend fun getDerivativeWithPreferredArbitrage(
        forceUpdate: Boolean,
        instrumentId: String,
        preferredArbitrage: String
    ): Result<Instrument> {
        return instrumentRepository.getDerivativeWithPreferredArbitrage(
            forceUpdate = forceUpdate,
            instrumentId = instrumentId,
            preferredArbitrage = preferredArbitrage
        )
    }

    /**
     * Makes no repository call; it hands the given facts, headlines and withHeader flag (true by
     * default) to toFactWrapperByFactHeadline and returns that list.
     */
    suspend fun getFactsByFactHeadline(
        facts: List<Fact>,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ): List<FactWrapper> {
        return toFactWrapperByFactHeadline(facts, factHeadlines,
            withHeader
        )
    }

}
