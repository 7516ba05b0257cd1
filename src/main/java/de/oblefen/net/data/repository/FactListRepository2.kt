/*
 * Serves fact lists for share balances, keyed by URL, and keeps a local copy of each list.
 * getBalances builds the URL from the instrument id and calls fetchFromRemoteOrLocal on the IO
 * dispatcher. A successful remote fetch replaces the stored entries for that URL. The result then
 * comes from the local source, and a remote error is passed through unchanged.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.source.FactListLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FactListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FactListRepository2(
    private val remoteDataSource: FactListRemoteDataSource,
    private val localDataSource: FactListLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<List<FactList>> {
    override suspend fun fetchFromLocal(url: String): Result<List<FactList>> {
        // If the cache for this URL is not valid, the call falls through to a remote fetch, which
        // refreshes the local copy.
        return if (localDataSource.isCacheValid(url)) {
            localDataSource.get(url)
        } else {
            fetchFromRemote(false, url)
        }
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<List<FactList>> {
        return when (val result = remoteDataSource.get(url)) {
            is Result.Success -> {
                refreshLocalDataSource(deleteAllEntries, (result as Result.Success<List<FactList>>).data, url)
                // Returns the list read back from local storage, not the remote data itself.
                localDataSource.get(url)
            }
            is Result.Error -> result
            else -> throw IllegalStateException()
        }
    }

    suspend fun getBalances(forceUpdate: Boolean, instrumentId: String): Result<List<FactList>> = withContext(ioDispatcher) {
        val url = urlBuilder.shareBalances(instrumentId)
        fetchFromRemoteOrLocal(forceUpdate, url)
    }

    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: List<FactList>, url: String?) {
        // A null url skips the delete, so the new list is saved alongside any existing entries.
        url?.run { localDataSource.delete(this) }
        localDataSource.save(t)
    }
}
