/*
 * Fetches a string for a URL from the remote source, stores it locally as a UbsIntegration, and
 * serves reads from the local copy while it stays valid. Remote data is saved first and then read
 * back, so callers get the stored row.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.UbsIntegration
import de.oblefen.net.data.local.source.UbsIntegrationLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.UbsIntegrationRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UbsIntegrationRepository(
    private val remoteDataSource: UbsIntegrationRemoteDataSource,
    private val localDataSource: UbsIntegrationLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<UbsIntegration> {

    suspend fun getUbsIntegrationResult(forceUpdate: Boolean, url: String) =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, url)
        }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<UbsIntegration> {

        val remoteResult = remoteDataSource.getString(url)

        // An error is returned unchanged and nothing is cached; any other non-Success result
        // throws.
        if (remoteResult is Result.Error) return remoteResult
        else if (remoteResult !is Result.Success) throw IllegalStateException()

        // The URL is stored with the row so get(url) can find it.
        val ubsIntegration = UbsIntegration(null, remoteResult.data, url)

        refreshLocalDataSource(deleteAllEntries, ubsIntegration, url)
        return localDataSource.get(url)
    }

    override suspend fun refreshLocalDataSource(
        deleteAllEntries: Boolean,
        ubsIntegrationResult: UbsIntegration,
        url: String?
    ) {
        // A null url skips the delete.
        url?.let { if (!deleteAllEntries) localDataSource.delete(it) }
        localDataSource.save(ubsIntegrationResult)
    }

    override suspend fun fetchFromLocal(url: String): Result<UbsIntegration> {
        // On an invalid cache entry, fetchFromRemote runs with false, so the row stored for this
        // URL is deleted and replaced.
        return if (localDataSource.isCacheValid(url)) localDataSource.get(url)
        else fetchFromRemote(false, url)
    }
}
