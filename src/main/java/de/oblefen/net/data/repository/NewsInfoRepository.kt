/*
 * Serves news by id from a local cache or from the remote source. A remote success is written to
 * the cache and then read back, so callers get the stored copy rather than the raw payload.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.local.source.NewsInfoLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.NewsInfoRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import app.actions.ApiUrlMatcher

/**
 * NewsInfo repository backed by a remote source with a local cache.
 */
class NewsInfoRepository(
    private val remoteDataSource: NewsInfoRemoteDataSource,
    private val localDataSource: NewsInfoLocalDataSource,
    private val roomDBQueryUtil: ApiUrlMatcher,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<JsonNews>, KoinComponent {

    /**
     * Uses the cache only while it is valid for this url; otherwise it refetches and deletes just
     * this url's entries, not its whole category.
     */
    override suspend fun fetchFromLocal(url: String): Result<JsonNews> {
        return if (localDataSource.isCacheValid(url)) {
            localDataSource.get(url)
        } else {
            fetchFromRemote(false, url)
        }
    }

    override suspend fun fetchFromRemote(deleteAllEntries: Boolean, url: String): Result<JsonNews> {
        val remoteResult = remoteDataSource.get(url)
        return when (remoteResult) {
            is Result.Success -> {
                // Throws ClassCastException if the remote payload is not JsonNews.
                val typedData = remoteResult.data as JsonNews
                refreshLocalDataSource(
                    deleteAllEntries = deleteAllEntries,
                    t = typedData,
                    url = url
                )
                // Reads the freshly saved entry back so the result matches what the cache now
                // holds.
                localDataSource.get(url)
            }
            is Result.Error -> remoteResult
            Result.Loading -> Result.Loading
        }
    }

    /** Get News for a specific ID. */
    suspend fun getNewsInfo(forceUpdate: Boolean, newsInfoId: Int): Result<JsonNews> =
        withContext(ioDispatcher) {
            fetchFromRemoteOrLocal(forceUpdate, urlBuilder.newsInfo(newsInfoId))
        }

    /** Clears the cached entries for the url before saving the fresh data. */
    override suspend fun refreshLocalDataSource(deleteAllEntries: Boolean, t: JsonNews, url: String?) {
        if (url != null) {
            if (deleteAllEntries) {
                // Also passes the category matched from the url, so related entries are cleared
                // too, not just this url's.
                localDataSource.delete(url, roomDBQueryUtil.matchApiCategory(url))
            } else {
                localDataSource.delete(url)
            }
        }
        // Saves even when url is null, in which case nothing was deleted first.
        localDataSource.save(t)
    }
}
