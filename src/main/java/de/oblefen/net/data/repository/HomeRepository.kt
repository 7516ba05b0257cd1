/*
 * Loads the home data from a remote source and keeps a local copy of it. A successful remote
 * result is saved locally, and both fetch paths then answer from the local source. getHome runs
 * the fetch on the IO dispatcher.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.JsonHome
import de.oblefen.net.data.local.source.HomeLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.HomeRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class HomeRepository(
    private val remoteDataSource: HomeRemoteDataSource,
    private val localDataSource: HomeLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Repository<JsonHome>, KoinComponent {

    /**
     * A valid cache is returned as is; otherwise the remote is queried without clearing existing
     * entries.
     */
    override suspend fun fetchFromLocal(url: String): Result<JsonHome> =
        if (localDataSource.isCacheValid()) localDataSource.get()
        else fetchFromRemote(false, url)

    override suspend fun fetchFromRemote(
        deleteAllEntries: Boolean,
        url: String
    ): Result<JsonHome> {
        val remoteResult = remoteDataSource.getHome(url)
        // Only a successful remote result is stored; after an error or loading result the local
        // store is left untouched.
        if (remoteResult is Result.Success) {
            refreshLocalDataSource(deleteAllEntries, remoteResult.data)
        }
        // Reads back from the local source even after a failed remote call, so the caller gets
        // whatever was stored before.
        return localDataSource.get()
    }

    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: JsonHome, url: String?) {
        // deleteAllEntries and url are ignored; the new data is simply handed to save.
        localDataSource.save(t)
    }

    /**
     * The home URL comes from urlBuilder, and forceUpdate is passed on to fetchFromRemoteOrLocal.
     */
    suspend fun getHome(forceUpdate: Boolean = false) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate, urlBuilder.home())
    }
}
