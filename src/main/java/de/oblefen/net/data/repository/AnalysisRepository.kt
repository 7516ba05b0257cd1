/*
 * Serves analysis data for an instrument, using a valid local cache when there is one and
 * otherwise fetching it remotely. A successful remote result is saved and then read back from
 * local storage. getAnalysis builds the URL from the instrument id and runs the lookup on the IO
 * dispatcher.
 */
package de.oblefen.net.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.local.source.AnalysisLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.AnalysisRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder

class AnalysisRepository(
    private val remoteDataSource: AnalysisRemoteDataSource,
    private val localDataSource: AnalysisLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO,
) :
    Repository<JsonAnalysis> {
    
    /**
     * An invalid cache always leads to a remote fetch with deleteAllEntries set to false.
     */
    override suspend fun fetchFromLocal(url: String) = when (localDataSource.isCacheValid(url)) {
        true -> localDataSource.get(url)
        false -> fetchFromRemote(false, url)
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String) = when (val result = remoteDataSource.get(url)) {
        is Result.Success -> {
            // On success, the caller gets the copy read back from local storage rather than the
            // remote payload. Errors and Loading are passed through unchanged.
            refreshLocalDataSource(deleteAllEntries,result.data)
            localDataSource.get(url)
        }
        is Result.Error -> { result }
        Result.Loading -> Result.Loading
    }

    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean,
        t: JsonAnalysis,
        url: String?
    ) {
        // This only saves t, so deleteAllEntries and url have no effect here.
        localDataSource.save(t)
    }

    suspend fun getAnalysis(forceUpdate: Boolean, instrumentId: String) = withContext(ioDispatcher) {
        fetchFromRemoteOrLocal(forceUpdate,urlBuilder.analysis(instrumentId))
    }

}
