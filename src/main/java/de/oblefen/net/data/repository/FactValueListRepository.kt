package de.oblefen.net.data.repository

import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FactValueListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles access to FactValue-resources using the remote-data-sources.
 *
 * @property remoteDataSource    data source for remote objects
 * @property urlBuilder          builds the (parameterized) url
 * @property ioDispatcher        coroutine dispatcher for IO-tasks (e.g. network-access)
 */
class FactValueListRepository(
    private val remoteDataSource: FactValueListRemoteDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RemoteOnlyRepository<List<FactValue>> {

    /**
     * No local cache: every call hits the remote source. Error and Success pass through unchanged;
     * any other Result kind throws IllegalStateException instead of being returned.
     */
    override suspend fun fetchFromRemote(url: String): Result<List<FactValue>> =
        withContext(ioDispatcher) {
            when (val result = remoteDataSource.get(url)) {
                is Result.Error -> result
                is Result.Success -> result
                else -> throw IllegalStateException()
            }
        }

    /**
     * Tries to fetch payouts of an ETF with the given id.
     *
     * @param instrumentId           id of the instrument to query the payouts for
     */
    suspend fun getEtfPayouts(instrumentId: String) =
        withContext(ioDispatcher) {
            // Runs on ioDispatcher; fetchFromRemote repeats the switch, which with the same
            // dispatcher stays on the current thread.
            val url = urlBuilder.etfPayouts(instrumentId)

            fetchFromRemote(url)
        }

    /**
     * Tries to fetch payouts of a fund with the given id.
     *
     * @param instrumentId           id of the instrument to query the payouts for
     */
    suspend fun getFundPayouts(instrumentId: String) =
        withContext(ioDispatcher) {
            val url = urlBuilder.fundPayouts(instrumentId)

            fetchFromRemote(url)
        }

    /**
     * Tries to fetch the shareholder structure of a stock with the given id.
     *
     * @param instrumentId           id of the instrument to query the shareholder structure for
     */
    suspend fun getShareholderStructure(instrumentId: String) =
        withContext(ioDispatcher) {
            // Nothing is stored, so repeated calls for one instrument each make a new request.
            val url = urlBuilder.shareShareholderStructure(instrumentId)

            fetchFromRemote(url)
        }
}
