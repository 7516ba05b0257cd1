/*
 * Fetches lists of Fact for an instrument's fund or ETF asset allocations from the network only,
 * with no local copy. Each public getter builds its URL with urlBuilder and then calls
 * fetchFromRemote. That call switches to the IO dispatcher and hands back whatever result the
 * remote data source gives.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.model.Fact
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.FactRemoteOnlyDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class RemoteFactListRepository(
    private val remoteDataSource: FactRemoteOnlyDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : RemoteOnlyRepository<List<Fact>>, KoinComponent {

    override suspend fun fetchFromRemote(url: String): Result<List<Fact>> =
        withContext(ioDispatcher) {
            // Every branch returns the result as it came; the when only narrows the type to
            // Result<List<Fact>>.
            when (val result = remoteDataSource.get(url)) {
                is Result.Error -> result
                is Result.Success -> result
                Result.Loading -> Result.Loading
            }
        }

    /**
     * URL building also runs on ioDispatcher, and the nested switch inside fetchFromRemote stays
     * on the same dispatcher.
     */
    suspend fun getFundAssetAllocations(instrumentId: String): Result<List<Fact>> =
        withContext(ioDispatcher) { fetchFromRemote(urlBuilder.fundAssetAllocations(instrumentId)) }

    suspend fun getEtfAssetAllocations(instrumentId: String): Result<List<Fact>> =
        withContext(ioDispatcher) { fetchFromRemote(urlBuilder.etfAssetAllocations(instrumentId)) }

}
