/*
 * Fetches a fund's instrument record and its fact lists through two repositories that Koin
 * injects. The instrument Result comes back exactly as the repository returns it. Fact results go
 * through toFactWrapper before returning.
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

class GetFundDetailUseCase : KoinComponent, FactWrapperUseCase {

    /**
     * Koin resolves both repositories lazily on first use, so Koin must be started with these
     * bindings before any method here runs.
     */
    private val instrumentRepository: InstrumentRepository by inject()
    private val factListRepository: FactListRepository by inject()

    suspend fun getFund(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        val result = instrumentRepository.getFund(
            forceUpdate,
            instrumentId
        )
        return result
    }

    suspend fun getCalrolin(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<List<FactWrapper>> {
        val result = factListRepository.getFundCalrolin(
            forceUpdate,
            instrumentId
        )
        return toFactWrapper(result)
    }

    /**
     * Calls no repository; it only regroups facts the caller already holds by the given headlines,
     * with withHeader true unless stated.
     */
    suspend fun getFactsByFactHeadline(
        facts: List<Fact>,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ) = toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)

}
