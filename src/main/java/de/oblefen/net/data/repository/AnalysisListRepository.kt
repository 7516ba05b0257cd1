/*
 * Loads an analysis list for a date offset and an optional qualified filter, choosing between a
 * remote source and a local cache through the inherited fetchFromRemoteOrLocal. A successful
 * remote response is written into the local cache, replacing any entry for that URL, and then read
 * back from the cache, so callers receive the cached form. Local reads fall back to remote when
 * the cache is invalid, the read fails, or no cached analysis is older than the given date.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.local.source.AnalysisListLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.AnalysisListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import java.util.Date

class AnalysisListRepository(
    private val remoteDataSource: AnalysisListRemoteDataSource,
    private val localDataSource: AnalysisListLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DateAwareRepository<JsonAnalysisList>, KoinComponent {

    suspend fun getAnalysisList(
        forceUpdate: Boolean,
        offset: Date,
        qualified: String?,
    ): Result<JsonAnalysisList> = withContext(ioDispatcher) {
        val longUrl =
            urlBuilder.analysesOverview(
                offset = offset.time.toString(),
                qualified = qualified,
            )

        // Stays null when qualified is null; otherwise fills the query template with the offset in
        // epoch milliseconds and the qualified value.
        val shortUrl =
            qualified?.let {
                urlBuilder.replaceParameter(
                    "api/analyses?limit=30&offset={0}&qualified={1}",
                    offset.time.toString(),
                    it,
                )
            }

        fetchFromRemoteOrLocal(forceUpdate, longUrl, shortUrl)
    }

    override suspend fun fetchFromRemote(
        url: String,
        pattern: String?,
        date: Date?,
    ): Result<JsonAnalysisList> {
        val result = remoteDataSource.get(url)

        return if (result is Result.Error) {
            result
        } else if (result is Result.Success) {
            refreshLocalDataSource(result.data, url)
            // Returns the re-read local entry rather than the remote result, so both paths hand
            // back data in the same cached form.
            localDataSource.get(url)
        } else {
            throw IllegalStateException()
        }
    }

    override suspend fun fetchFromLocal(
        url: String,
        pattern: String?,
        date: Date?,
    ): Result<JsonAnalysisList> {
        return if (!localDataSource.isCacheValid(url, pattern)) {
            fetchFromRemote(url)
        } else {
            val localResult = localDataSource.get(url, pattern)

            // on local error, fall back to remote
            if (localResult !is Result.Success) return fetchFromRemote(url)

            // If the refetch for a partial cache fails, the partial local result is returned
            // instead of the error.
            if (date != null) {
                val hasOlderAnalyses = localResult.data.analyses.any { Date(it.date).before(date) }

                // if there are no older local analyses, the cache is only partial,
                // so everything is re-fetched
                if (!hasOlderAnalyses) return fetchFromRemote(url).let { if (it is Result.Error) localResult else it }
            }

            localResult
        }
    }

    override suspend fun refreshLocalDataSource(
        t: JsonAnalysisList,
        url: String?,
        pattern: String?,
    ) {
        // Removal of the old entry happens only when a URL is given; with a null URL the list is
        // saved without clearing anything first.
        url?.let { localDataSource.delete(it, pattern) }
        localDataSource.save(t)
    }
}
