/*
 * Loads depot exchanges only through a POST. getDepotExchanges switches to the IO dispatcher,
 * derives the URL from the DepotExchanges value, and sends that same value as the body via
 * postRemote. The plain Repository reads return an Error wrapping NoSuchMethodException, and
 * refreshLocalDataSource does nothing, so no result is kept.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.DepotExchanges
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.DepotExchangesRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepotExchangesRepository(
    private val remoteDataSource: DepotExchangesRemoteDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<DepotExchanges> {

    override suspend fun fetchFromLocal(url: String): Result<DepotExchanges> {
        return Result.Error(NoSuchMethodException("It's fetched from remote"))
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<DepotExchanges> {
        return Result.Error(NoSuchMethodException("Post method should be used for exchanges"))
    }


    override suspend fun refreshLocalDataSource(
        deleteAllEntries: Boolean,
        t: DepotExchanges,
        url: String?
    ) {
        return
    }

    /**
     * Does not switch dispatcher itself, so a direct call runs on the caller's context. Only
     * getDepotExchanges moves it to IO.
     */
    override suspend fun postRemote(url: String, body: Any?): Result<DepotExchanges> {
        return remoteDataSource.getDepotExchanges(url, body)
    }

    /**
     * The one argument serves twice, as the input for building the URL and as the request body.
     */
    suspend fun getDepotExchanges(depotExchanges: DepotExchanges)
            : Result<DepotExchanges> = withContext(ioDispatcher) {

        return@withContext postRemote(
            urlBuilder.depotExchanges(depotExchanges),
            depotExchanges
        )
    }


}
