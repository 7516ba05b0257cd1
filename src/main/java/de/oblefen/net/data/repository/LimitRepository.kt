package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Limit
import de.oblefen.net.data.model.Limits
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.source.LimitRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote-only repository for limits: get, create, update and delete.
 */
class LimitRepository(
    private val remoteDataSource: LimitRemoteDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RemoteOnlyRepository<Limits> {

    /** Get all limits or filter by status. */
    suspend fun getLimits(user: User, status: String? = null): Result<Limits> =
        withContext(ioDispatcher) {
            // An empty status is treated like null, so "" returns the unfiltered list instead of
            // filtering by an empty value.
            val url =
                if (!status.isNullOrEmpty()) urlBuilder.limitsFiltered(user, status)
                else urlBuilder.limits(user)
            remoteDataSource.getLimits(user, url)
        }

    /** Create a new limit. */
    suspend fun createLimit(user: User, limit: Limit): Result<Limit> =
        withContext(ioDispatcher) {
            // Creation targets the user's limits collection URL, with no limit id in it.
            remoteDataSource.createLimit(user, urlBuilder.limits(user), limit)
        }

    /** Update an existing limit. */
    suspend fun updateLimit(user: User, limit: Limit): Result<Limit> =
        withContext(ioDispatcher) {
            // Update and delete address the single limit through its id on the user's limits URL.
            remoteDataSource.updateLimit(user, urlBuilder.limits(user, limit.id), limit)
        }

    /** Delete a limit. */
    suspend fun deleteLimit(user: User, limit: Limit): Result<Limit> =
        withContext(ioDispatcher) {
            remoteDataSource.deleteLimit(user, urlBuilder.limits(user, limit.id), limit)
        }

    /** Loads the limits at url; the limit requests carry no user-specific headers. */
    override suspend fun fetchFromRemote(url: String): Result<Limits> =
        withContext(ioDispatcher) { remoteDataSource.getLimits(User(), url) }
}
