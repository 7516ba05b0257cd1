package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.local.source.FactListLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FactListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles access to [FactList]-resources using the local-/remote-data-sources.
 * Resources are stored in the local data source, which is used as a cache.
 *
 * @property remoteDataSource    data source for remote objects
 * @property localDataSource     data source for local cache
 * @property urlBuilder          builds the (parameterized) url
 * @property ioDispatcher        coroutine dispatcher for IO-tasks (e.g. database-access)
 */
class FactRepository2(
    private val remoteDataSource: FactListRemoteDataSource,
    private val localDataSource: FactListLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<FactList> {

    /**
     * A valid cache entry for this url is returned without a network call; otherwise the remote
     * fetch replaces only this url's entry, never the whole cache.
     */
    override suspend fun fetchFromLocal(url: String): Result<out FactList> =
        if (localDataSource.isSingleCacheValid(url)) {
            localDataSource.getSingle(url)
        } else {
            fetchFromRemote(false, url)
        }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<out FactList> =
        when (val remoteResult = remoteDataSource.getSingle(url)) {

            is Result.Error -> remoteResult

            is Result.Success -> with(remoteResult.data) {
                // Saved first, then read back, so callers always get the cached form of the data,
                // the same shape the cache-hit path returns.
                refreshLocalDataSource(deleteAllEntries, this, url)
                localDataSource.getSingle(url)
            }

            else -> throw IllegalStateException()

        }

    /**
     * Tries to fetch the share-estimate for an instrument with the given id.
     *
     * @param forceUpdate            if true queries the remote source (network), otherwise tries the local cache first
     * @param instrumentId           id of the instrument to be fetched
     */
    suspend fun getEstimates(forceUpdate: Boolean, instrumentId: String) =
        withContext(ioDispatcher) {

            val url = urlBuilder.shareEstimates(instrumentId)

            fetchFromRemoteOrLocal(forceUpdate, url)
        }

    override suspend fun refreshLocalDataSource(
        deleteAllEntries: Boolean,
        t: FactList,
        url: String?
    ) {

        // deleteAllEntries is not read here: only the entry for this url is dropped before saving,
        // and a null url leaves older entries in place.
        url?.let { localDataSource.delete(url) }

        localDataSource.save(t)
    }
}
