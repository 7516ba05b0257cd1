/*
 * Runs instrument searches and the stored search history through injected repositories and turns
 * successful results into lists of InstrumentGroupWrapper using the inherited conversion helpers.
 * Any non-success result is handed back unchanged as Result.Error, while save and delete calls
 * change the history that getSearchResultHistory later reads.
 */
package de.oblefen.net.data.task

import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.InstrumentGroup
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.repository.SearchHistoryInstrumentRepository
import de.oblefen.net.data.repository.SearchRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSearchResultsUseCase : InstrumentGroupWrapperUseCase, KoinComponent {
    /**
     * Koin's inject delegate resolves each repository lazily on first access, so a missing
     * definition only fails when a method first uses it.
     */
    private val searchRepository by inject<SearchRepository>()
    private val searchHistoryInstrumentRepository by inject<SearchHistoryInstrumentRepository>()

    suspend fun deleteAllSearchResults() {
        searchHistoryInstrumentRepository.deleteAllSearchHistoryItems()
    }

    suspend fun deleteSearchResult(instrument: Instrument) {
        searchHistoryInstrumentRepository.deleteSearchHistoryItem(instrument)
    }

    /**
     * The ISIN lookup always passes false as toWrapper's second argument, whereas getSearchResult
     * forwards the caller's filterDepotInstruments.
     */
    suspend fun getSearchInstrumentResult(forceUpdate: Boolean, isin: String): Result<List<InstrumentGroupWrapper>> =
            when (val result = searchRepository.getSearchInstrumentResult(forceUpdate, isin)) {
                is Result.Success -> toWrapper(result.data.results, false)
                else -> result as Result.Error
            }


    suspend fun getSearchResult(forceUpdate: Boolean, searchTerm: String, filterDepotInstruments: Boolean):
            Result<List<InstrumentGroupWrapper>> =
            when (val result = searchRepository.getSearchResult(forceUpdate, searchTerm)) {
                is Result.Success -> toWrapper(result.data.results, filterDepotInstruments)
                else -> result as Result.Error
            }

    /**
     * Takes no forceUpdate flag, and history items go through
     * toWrapperFromSearchHistoryInstruments rather than toWrapper.
     */
    suspend fun getSearchResultHistory(): Result<List<InstrumentGroupWrapper>> =
            when (val result = searchHistoryInstrumentRepository.getSearchHistoryItems()) {
                is Result.Success -> toWrapperFromSearchHistoryInstruments(result.data)
                else -> result as Result.Error
            }

    /**
     * Stored items are what getSearchResultHistory returns until deleteSearchResult or
     * deleteAllSearchResults removes them.
     */
    suspend fun saveSearchResult(instrument: Instrument) {
        searchHistoryInstrumentRepository.insertSearchHistoryItem(instrument)
    }
}
