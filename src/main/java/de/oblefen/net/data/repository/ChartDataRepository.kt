/*
 * Supplies chart data for a URL. It reads a valid local cache, or else fetches remotely, stores
 * the result tagged with its URL and reads it back locally. Failures from either source are
 * replaced by new generic exceptions. getChartData runs on the IO dispatcher.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.local.source.ChartDataLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.ChartDataRemoteDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.MissingFormatArgumentException

class ChartDataRepository(
    private val remoteDataSource: ChartDataRemoteDataSource,
    private val localDataSource: ChartDataLocalDataSource,
    private val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO,
) :
    Repository<ChartDataForMp>, org.koin.core.component.KoinComponent {
    override suspend fun fetchFromLocal(url: String) = when (localDataSource.isCacheValid(url)) {
        true -> localDataSource.get(url)
        false -> fetchFromRemote(false,url)
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<ChartDataForMp> {
        return when (val result = remoteDataSource.getChartData(url)) {
            is Result.Success -> {
                // url must be passed here, because refreshLocalDataSource throws when it is null.
                refreshLocalDataSource(deleteAllEntries,result.data,url)
                when (val localDataSource = localDataSource.get(url)) {
                    is Result.Success -> localDataSource
                    is Result.Error -> Result.Error(Exception("Error fetching from remote or local"))
                    Result.Loading -> Result.Loading
                }
            }
            is Result.Error -> Result.Error(Exception("Refresh failed"))
            Result.Loading -> Result.Loading
        }
    }

    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: ChartDataForMp, url: String?){
        // A null url throws before anything is saved. deleteAllEntries is not used.
        t.mapUrl = url ?: throw (MissingFormatArgumentException("param url is missing"))
        return localDataSource.save(t)
    }

    suspend fun getChartData(forceUpdate: Boolean = false, url: String) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate,url)
    }

    /**
     * Resolves against the global Koin context, which must already be started.
     */
    override fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.get()

}
