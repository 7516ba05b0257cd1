/*
 * Fetches detail data for one of three instrument kinds (ETC, ETF, FUND) and sends each request to
 * the repository method for that kind. The kind is fixed when the object is built, so every call
 * on one instance goes to the same kind. Instrument and Calrolin lookups cover all three kinds.
 * Asset allocations and payouts exist only for ETF and FUND, and return a Result.Error for any
 * other kind instead of throwing. Fact lists become FactWrapper lists through helpers inherited
 * from FactWrapperUseCase.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.data.repository.FactListRepository
import de.oblefen.net.data.repository.FactValueListRepository
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.data.repository.RemoteFactListRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * supportedInstrumentType picks the repository route in every method below, and it cannot change
 * after construction.
 */
class GetCFBasedDetailUseCase(
    private val supportedInstrumentType: SupportedInstrumentType
) : KoinComponent, FactWrapperUseCase {

    /**
     * Koin resolves this and the other injected repositories on first access, not at construction,
     * so a missing definition only fails when a method first uses the field.
     */
    private val instrumentRepository: InstrumentRepository by inject()

    private val factListRepository: FactListRepository by inject()

    private val factValueListRepository: FactValueListRepository by inject()

    private val remoteFactListRepository: RemoteFactListRepository by inject()

    suspend fun getInstrument(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<Instrument> {
        // This when has no else and covers all three enum values, so adding a value to
        // SupportedInstrumentType forces a new branch here; forceUpdate is passed on unchanged.
        val result = when (supportedInstrumentType) {
            SupportedInstrumentType.ETC -> {
                instrumentRepository.getEtc(forceUpdate, instrumentId)
            }
            SupportedInstrumentType.ETF -> {
                instrumentRepository.getEtf(forceUpdate, instrumentId)
            }
            SupportedInstrumentType.FUND -> {
                instrumentRepository.getFund(forceUpdate, instrumentId)
            }
        }
        return result
    }

    suspend fun getFactsByFactHeadline(
        facts: List<Fact>,
        factHeadlines: List<String>,
        withHeader: Boolean = true
    ): List<FactWrapper> {
        // withHeader defaults to true here and is handed to the inherited helper unchanged.
        return toFactWrapperByFactHeadline(facts, factHeadlines, withHeader)
    }

    suspend fun getCalrolin(
        forceUpdate: Boolean,
        instrumentId: String
    ): Result<List<FactWrapper>> {
        val result = when (supportedInstrumentType) {
            SupportedInstrumentType.ETC -> {
                factListRepository.getEtcCalrolin(forceUpdate, instrumentId)
            }
            SupportedInstrumentType.ETF -> {
                factListRepository.getEtfCalrolin(forceUpdate, instrumentId)
            }
            SupportedInstrumentType.FUND -> {
                factListRepository.getFundCalrolin(forceUpdate, instrumentId)
            }
        }
        // The whole Result from the repository, not only its data, goes to the inherited
        // toFactWrapper.
        return toFactWrapper(result)
    }

    suspend fun getAssetAllocations(instrumentId: String): Result<List<Fact>> {
        // Unlike getInstrument, this when uses else, so any value other than ETF and FUND,
        // including one added later, gets the error result.
        val result = when (supportedInstrumentType) {
            SupportedInstrumentType.ETF -> {
                remoteFactListRepository.getEtfAssetAllocations(instrumentId)
            }
            SupportedInstrumentType.FUND -> {
                remoteFactListRepository.getFundAssetAllocations(instrumentId)
            }
            else -> {
                // No repository is called and the error is returned as a value; for ETC with id
                // "X" the message reads "Route assetallocations does not exist for X. Possibly an
                // ETC", so callers must check for Result.Error rather than catch.
                Result.Error(
                    IllegalArgumentException(
                        "Route assetallocations does not exist for $instrumentId. Possibly an ETC"
                    )
                )
            }
        }
        return result
    }

    suspend fun getPayouts(instrumentId: String): Result<List<FactValue>> {
        val result = when (supportedInstrumentType) {
            SupportedInstrumentType.ETF -> {
                factValueListRepository.getEtfPayouts(instrumentId)
            }
            SupportedInstrumentType.FUND -> {
                factValueListRepository.getFundPayouts(instrumentId)
            }
            else -> {
                // Same as for asset allocations: an ETC gets a returned Result.Error naming the
                // payouts route and the id, and nothing is thrown.
                Result.Error(
                    IllegalArgumentException(
                        "Route payouts does not exist for $instrumentId. Possibly an ETC"
                    )
                )
            }
        }
        return result
    }

    enum class SupportedInstrumentType {
        ETC,
        ETF,
        FUND
    }
}
