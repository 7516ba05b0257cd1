/*
 * Loads a user's depot overview from the server and never caches it. getDepotOverview runs on the
 * IO dispatcher, chooses the URL from the user and passes it to fetchFromRemote, which delegates
 * to the remote data source. fetchFromLocal only returns an error result.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.DepotOverview
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.model.User
import de.oblefen.net.data.remote.source.DepotOverviewRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepotOverviewRepository(
    val remoteDataSource: DepotOverviewRemoteDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<DepotOverview> {
    override suspend fun fetchFromLocal(url: String): Result<DepotOverview> = Result.Error(NoSuchMethodException("It's fetched from remote"))

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<DepotOverview> = remoteDataSource.getDepotOverview(url)

    suspend fun getDepotOverview(user: User): Result<DepotOverview> = withContext(ioDispatcher) {
        // Anonymous users get the app URL built from their email, anonymous token and user id; all
        // other users get the web URL built from the whole User.
        val url = if (user.isAnonymous) urlBuilder.appDepotOverview(
            user.email,
            user.anonymousToken,
            user.userId.toString()
        ) else urlBuilder.webDepotOverview(user)
        // The false flag has no effect, because fetchFromRemote here ignores deleteAllEntries.
        fetchFromRemote(false, url)
    }

    // The overview is not cached locally.
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: DepotOverview, url: String?) = Unit
}
