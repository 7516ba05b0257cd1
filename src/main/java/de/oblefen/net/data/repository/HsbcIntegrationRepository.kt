/*
 * Fetches a string result from a remote source and caches nothing, so every fetch path ends at the
 * network source. getHsbcIntegrationResult runs that call on the IO dispatcher.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.HsbcIntegrationRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HsbcIntegrationRepository(
    private val remoteDataSource: HsbcIntegrationRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Repository<String> {

    /**
     * With no cache, a local fetch is just a remote fetch.
     */
    override suspend fun fetchFromLocal(url: String): Result<String> {
        return fetchFromRemote(true, url)
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<String> {
        // Error and Success are returned unchanged and Loading maps to the Loading object, so the
        // remote result passes straight through.
        return when (val remoteResult = remoteDataSource.getString(url)) {
            is Result.Error -> remoteResult
            is Result.Success -> remoteResult
            Result.Loading -> Result.Loading
        }
    }

    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: String, url: String?) {
        // Nothing is cached locally.
    }

    /**
     * deleteAllEntries has no effect here, since refreshLocalDataSource does nothing.
     */
    suspend fun getHsbcIntegrationResult(url: String) = withContext(ioDispatcher) {
        fetchFromRemote(true, url)
    }
}
