/*
 * Runs bank searches through the repository and publishes each successful result on searchResults,
 * which exposes _searchResults read-only, while a failed search goes to the snackbar instead.
 * searchJob holds the running search so that a newer term can cancel it.
 */
package de.oblefen.net.finapi

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.FinApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
class FinApiBankSearchViewModel(private val finApiRepository: FinApiRepository) : SnackBarViewModel() {

    private var _searchResults = MutableLiveData<FinApiBankSearchResult>()
    var searchResults: LiveData<FinApiBankSearchResult> = _searchResults
    private var searchJob: Job? = null

    fun loadSearchResults(searchTerm: String) {
        // A term needs at least three characters and must not be all whitespace; "ab" or "   "
        // starts nothing and leaves the last results and any running search in place.
        if (!searchTerm.isBlank() && searchTerm.length > 2) {
            // Each search cancels the previous one, so the latest term sets the results.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                val result = finApiRepository.searchBank(searchTerm)

                if (result is Result.Success) {
                    _searchResults.value = result.data
                } else {
                    showSnackBarMessage(result as Result.Error)
                }
            }
        }
    }
}
