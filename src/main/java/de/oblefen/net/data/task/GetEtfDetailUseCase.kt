/*
 * Supplies the data for one Etf instrument's detail view, in the same shape as the Etc detail use
 * case but through the repositories' Etf calls. The instrument is returned unchanged, and the Etf
 * Calrolin facts pass through the inherited toFactWrapper. Each repository call receives
 * forceUpdate exactly as given.
 */
package de.oblefen.net.data.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.InstrumentRepository

class GetEtfDetailUseCase : KoinComponent, FactWrapperUseCase {

    /**
     * Resolved lazily by Koin on first access, so Koin must be started before any method here
     * runs.
     */
    private val instrumentRepository: InstrumentRepository by inject()
    private val factListRepository: FactListRepository by inject()

    suspend fun getEtf(forceUpdate: Boolean, instrumentId: String): Result<Instrument> {
        return instrumentRepository.getEtf(forceUpdate, instrumentId)
    }

    suspend fun getCalrolin(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<List<FactWrapper>> {
        return toFactWrapper(factListRepository
            .getEtfCalrolin(forceUpdate, instrumentId))
    }

    /**
     * Makes no repository call; it only hands the given facts to the inherited
     * toFactWrapperByFactHeadline, with withHeader defaulting to true.
     */
    suspend fun getFactsByFactHeadline(
        facts: List<Fact>,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ): List<FactWrapper> {
        return toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)
    }
}
