/*
 * Holds search screen state as LiveData: results, history, most-wanted and banner whitelist.
 * Public methods launch coroutines in viewModelScope, or suspend in the caller's coroutine. They
 * then reach the use cases directly or through the top-level helpers, which write the public
 * mutable fields.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.data.task.GetDefinitionsUseCase
import de.oblefen.net.data.task.GetSearchResultsUseCase
import de.oblefen.net.data.task.GetTalraLioUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel constructor(
    val searchUseCase: GetSearchResultsUseCase,
    val talraLioUseCase: GetTalraLioUseCase,
    val definitionsUseCase: GetDefinitionsUseCase,
) : SnackBarViewModel() {

    val mutableSearchResults: MutableLiveData<List<InstrumentGroupWrapper>> = MutableLiveData()
    /**
     * Read-only views of each mutable field, for observers.
     */
    val searchResults: LiveData<List<InstrumentGroupWrapper>>
        get() = mutableSearchResults

    val mutableHistory: MutableLiveData<List<Any>> = MutableLiveData()
    val history: LiveData<List<Any>>
        get() = mutableHistory

    val mutableMostWanted: MutableLiveData<List<Any>> = MutableLiveData()
    val mostWanted: LiveData<List<Any>>
        get() = mutableMostWanted

    val mutableWhiteList: MutableLiveData<List<String>> = MutableLiveData()
    val whiteList: LiveData<List<String>>
        get() = mutableWhiteList

    /**
     * Passed to the use case on each new search; results already shown are not filtered again.
     */
    var filterEnabled = false

    /**
     * The only handle to the latest search, kept so the next call can cancel it.
     */
    private var searchJob: Job? = null

    fun search(searchTerm: String) {
        // Blank or single-character terms, such as "a", return without cancelling a running
        // search, so earlier results stay.
        if (searchTerm.isBlank() || searchTerm.length <= 1) {
            return
        }

        // Each call cancels the previous search, so the latest term sets the results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (val result = searchUseCase.getSearchResult( false, searchTerm, filterEnabled)) {
                is Result.Success -> {
                    mutableSearchResults.value = result.data
                }
                else -> {
                    // Every non-success result is treated as Result.Error and shown as a snackbar
                    // message; results are then left as they were.
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }

    fun searchFor(searchTerm: String) = search(searchTerm)

    /** History and most-wanted lists under their titles; refresh skips the cache. */
    fun loadSearchLists(refresh: Boolean, historyTitle: String, mostWantedTitle: String) {
        viewModelScope.launch {
            // The qualified name calls the top-level helper, not this method of the same name.
            app.search.loadSearchLists(this@SearchViewModel, refresh, historyTitle, mostWantedTitle)
        }
    }

    fun loadBannerInstrumentWhitelist() {
        viewModelScope.launch { loadBannerWhitelist(this@SearchViewModel) }
    }

    /**
     * These suspend in the caller's coroutine instead of launching their own.
     */
    suspend fun saveSearchResult(instrument: Instrument) = app.search.saveSearchResult(this, instrument)

    suspend fun removeFromHistory(instrument: Instrument) = deleteSearchResult(this, instrument)

    suspend fun clearHistory() = clearSearchHistory(this)
}
