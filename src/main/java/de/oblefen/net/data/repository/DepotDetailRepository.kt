/*
 * Fetches depot details for a user straight from the remote source, with no caching.
 * getDepotDetail builds the URL from the depot id, depot type and user. It then calls
 * fetchFromRemote on the IO dispatcher. The local fetch returns an error, and the refresh does
 * nothing.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.DepotDetail
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.source.DepotDetailRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepotDetailRepository(
        val remoteDataSource: DepotDetailRemoteDataSource,
        private val urlBuilder: UrlBuilder,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<DepotDetail> {

    override suspend fun fetchFromRemote(
            deleteAllEntries: Boolean,
            url: String
    ): Result<DepotDetail> {
        // The remote result is returned as is, Error included, and deleteAllEntries has no effect.
        return remoteDataSource.getDepotDetail(url)

    }

    override suspend fun fetchFromLocal(url: String): Result<DepotDetail> {
        // Wraps the NoSuchMethodException in Result.Error rather than throwing it, so a
        // local-first caller receives an error value.
        return Result.Error(NoSuchMethodException("It's fetched from remote"))
    }

    // Depot details are never cached locally.
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: DepotDetail, url: String?) {
    }

    suspend fun getDepotDetail(user: User, depotId: String, depotType: String): Result<DepotDetail> {
        return withContext(ioDispatcher) {
            val url = urlBuilder.depotDetail(depotId, depotType, user)
            // Calls fetchFromRemote directly, so no local lookup is attempted.
            fetchFromRemote(false, url = url)
        }
    }
}
