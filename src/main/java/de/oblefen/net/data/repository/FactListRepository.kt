/*
 * Loads lists of Fact for an instrument, choosing on each call between the remote source and the
 * local cache, and keeps the cache in step with every remote success. Each public getter moves its
 * work onto ioDispatcher and hands a URL from urlBuilder to the inherited fetchFromRemoteOrLocal.
 * That URL also serves as the cache key. A remote fetch deletes the rows stored for that URL,
 * saves the fresh list and reads it back through the local source, so successful remote loads
 * reach callers in their cached form.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.Fact
import de.oblefen.net.data.local.source.FactLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FactRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

/**
 * Passing a different ioDispatcher changes where every getter runs its fetch.
 */
class FactListRepository(
        private val remoteDataSource: FactRemoteDataSource,
        private val localDataSource: FactLocalDataSource,
        private val urlBuilder: UrlBuilder,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<List<Fact>>, KoinComponent {
    /**
     * The getters differ only in the urlBuilder method they call; for example, getEvents uses
     * shareEvents, so its facts are cached under that URL.
     */
    suspend fun getShareCalrolin(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareCalrolin(instrumentId))
    }

    suspend fun getFundCalrolin(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.fundCalrolin(instrumentId))
    }

    suspend fun getBondCalrolin(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.bondCalrolin(instrumentId))
    }

    suspend fun getEtfCalrolin(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etfCalrolin(instrumentId))
    }

    suspend fun getEtcCalrolin(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.etcCalrolin(instrumentId))
    }

    suspend fun getDerivativesCalrolin(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.derivativeCalrolin(instrumentId))
    }

    suspend fun getEvents(forceUpdate: Boolean, instrumentId: String): Result<List<Fact>> = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.shareEvents(instrumentId))
    }

    // Serves cached entries while the cache is valid, otherwise reloads them from remote.
    override suspend fun fetchFromLocal(url: String): Result<List<Fact>> =
            if (localDataSource.isCacheValid(url)) localDataSource.get(url) else fetchFromRemote(false, url)

    /**
     * Errors return without touching the cache; on success the caller gets the local read, not the
     * remote list itself.
     */
    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<List<Fact>> {
        val result = remoteDataSource.get(url)
        if (result is Result.Error) {
            return result
        }
        if (result is Result.Success) {
            refreshLocalDataSource(deleteAllEntries, result.data, url)
            return localDataSource.get(url)
        }
        // Reached only for a Result that is neither Error nor Success.
        throw IllegalStateException()
    }

    /**
     * Deleting by URL before saving drops stored facts for that URL that the new list no longer
     * holds; with a null url the list is saved without clearing anything.
     */
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: List<Fact>, url: String?) {
        if (url != null) {
            localDataSource.delete(url)
        }
        localDataSource.save(t)
    }
}
