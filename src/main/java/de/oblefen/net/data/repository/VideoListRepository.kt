/*
 * Loads video lists for a share, taking them from a local cache or a remote source. getVideos
 * builds two URLs from the isin and the offset date in epoch milliseconds and hands both, with the
 * date, to the inherited fetchFromRemoteOrLocal on the IO dispatcher. fetchFromLocal falls back to
 * fetchFromRemote when the cache is invalid or unusable. fetchFromRemote saves a download through
 * refreshLocalDataSource and then rereads it from the cache.
 */
package de.oblefen.net.data.repository

import de.oblefen.net.data.local.room.entity.JsonVideoList
import de.oblefen.net.data.local.source.VideoListLocalDataSource
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.remote.source.VideoListRemoteDataSource
import de.oblefen.net.data.remote.util.UrlBuilder
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoListRepository(
    private val remoteDataSource: VideoListRemoteDataSource,
    private val localDataSource: VideoListLocalDataSource,
    private val urlBuilder: UrlBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DateAwareRepository<JsonVideoList> {

    suspend fun getVideos(forceUpdate: Boolean, isin: String, offset: Date): Result<JsonVideoList> = withContext(ioDispatcher) {
        val urlVideoDay = urlBuilder.shareVideos(isin, offset = offset.time.toString())
        // The template's {0} and {1} are given the isin and the offset milliseconds, so an offset
        // of 1000 ms passes "1000".
        val urlVideo = urlBuilder.replaceParameter("shares/0/videos?isin={0}&limit=20&offset={1}", isin, offset.time.toString())
        return@withContext fetchFromRemoteOrLocal(forceUpdate, urlVideoDay, urlVideo, offset)
    }

    override suspend fun fetchFromLocal(url: String, pattern: String?, date: Date?): Result<JsonVideoList> {
        if (!localDataSource.isCacheValid(url, pattern)) {
            return fetchFromRemote(url, pattern, date)
        }
        return when (pattern) {
            null -> localDataSource.get(url)
            else -> {
                val localResult = localDataSource.get(url, pattern)
                if (localResult is Result.Success) {
                    // Cached list is only usable if it contains videos older than the requested date
                    val list = localResult.data.videos.filter { Date(it.date) < date!! }
                    if (list.isNotEmpty()) {
                        localResult
                    } else {
                        fetchFromRemote(url, pattern, date)
                    }
                } else {
                    fetchFromRemote(url, pattern, date)
                }
            }
        }
    }

    override suspend fun fetchFromRemote(url: String, pattern: String?, date: Date?): Result<JsonVideoList> {
        val result = remoteDataSource.get(url)
        if (result is Result.Error)
            return result
        if (result is Result.Success) {
            refreshLocalDataSource(result.data, url, pattern)
            // The result is reread from the cache, so callers get the stored form rather than the
            // raw download.
            return localDataSource.get(url, pattern)
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * Old entries for the url, narrowed by pattern when one is given, are deleted before saving; a
     * null url only saves.
     */
    override suspend fun refreshLocalDataSource(t: JsonVideoList, url: String?, pattern: String?) {
        if (url != null) {
            if (pattern != null) {
                localDataSource.delete(url, pattern)
            } else {
                localDataSource.delete(url)
            }
        }
        localDataSource.save(t)
    }
}
