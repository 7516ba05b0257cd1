/*
 * Sends depot orders to the server; nothing is read back or cached. postDepotOrder switches to the
 * IO dispatcher, builds the order URL and passes the order as the request body to postRemote,
 * which hands both to the remote data source. The two fetch methods only return an error result.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.DepotOrder
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.DepotOrderRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DepotOrderRepository(
    private val remoteDataSource: DepotOrderRemoteDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<DepotOrder> {
    /**
     * Both fetch paths return Result.Error wrapping NoSuchMethodException instead of throwing, so
     * callers get a failed result.
     */
    override suspend fun fetchFromLocal(url: String): Result<DepotOrder> = Result.Error(NoSuchMethodException("It's fetched from remote"))
    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<DepotOrder> = Result.Error(NoSuchMethodException("Post method should be used for depot order"))

    override suspend fun postRemote(url: String, body: Any?): Result<DepotOrder> = remoteDataSource.postDepotOrder(url, body)

    suspend fun postDepotOrder(depotType: Int, depotOrder: DepotOrder): Result<DepotOrder> = withContext(ioDispatcher) {
        // The URL takes the order's depot id, then the given depot type, then the order's
        // instrument id, each turned into a string.
        val url = urlBuilder.depotOrder(
            depotOrder.depotId.toString(),
            depotType.toString(),
            depotOrder.depotInstrumentId.toString()
        )
        postRemote(url, depotOrder)
    }

    // Orders are not cached locally.
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: DepotOrder, url: String?) = Unit
}
