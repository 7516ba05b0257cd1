/*
 * Fetches search results for a term or an ISIN on the IO dispatcher by building the request URL
 * and passing it to the shared fetch path. A remote success is written to the local source under
 * that URL and then read back from it. A remote error is returned unchanged. Local reads are
 * served only while the cached entry for the URL is valid, and otherwise fall back to a remote
 * fetch.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.local.source.JsonSearchLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.JsonSearchRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository(
    private val remoteDataSource: JsonSearchRemoteDataSource,
    private val localDataSource: JsonSearchLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<JsonSearch> {

    suspend fun getSearchResult(forceUpdate: Boolean, searchTerm: String): Result<JsonSearch> =
        withContext(ioDispatcher) {
            // The built URL also serves as the key for the local delete, save, get and validity
            // check.
            val url = urlBuilder.search(searchTerm)
            fetchFromRemoteOrLocal(forceUpdate, url)
        }

    suspend fun getSearchInstrumentResult(forceUpdate: Boolean, isin: String): Result<JsonSearch> =
        withContext(ioDispatcher) {
            val url = urlBuilder.searchInstrument(isin)
            fetchFromRemoteOrLocal(forceUpdate, url)
        }

    override suspend fun refreshLocalDataSource(
        deleteAllEntries: Boolean,
        searchResult: JsonSearch,
        url: String?
    ) {
        // Deletes this url's old entry first so the save replaces it. Nothing is deleted here when
        // url is null.
        if (url != null) localDataSource.delete(url)
        localDataSource.save(searchResult)
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<JsonSearch> {
        // Any Result other than Success or Error throws an IllegalStateException.
        return when (val remoteResult = remoteDataSource.get(url)) {
            is Result.Success -> {
                val remoteData = remoteResult.data
                refreshLocalDataSource(deleteAllEntries, remoteData, url)
                // Returns the stored copy rather than remoteData, so callers see what the local
                // source holds for this URL.
                localDataSource.get(url)
            }
            is Result.Error -> {
                remoteResult
            }
            else -> throw IllegalStateException()
        }
    }

    override suspend fun fetchFromLocal(url: String): Result<JsonSearch> =
        if (localDataSource.isCacheValid(url)) {
            localDataSource.get(url)
        } else {
            fetchFromRemote(false, url) // cached entry is not valid, load it again
        }
}
