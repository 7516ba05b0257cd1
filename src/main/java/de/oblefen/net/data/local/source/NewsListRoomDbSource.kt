/*
 * Stores news lists in Room, reading and deleting either by exact url or by pattern. get wraps the
 * DAO result in Result on ioDispatcher, and isCacheValid builds on get with the inherited
 * 30-minute lifetime. save refreshes modStamp before inserting, so the freshness check has a time
 * to compare.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.JsonNewsList
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsListRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NewsListLocalDataSource {

    private val newsListDao = roomDb.newsListDao()

    /**
     * When pattern is non-null, url is ignored.
     */
    override suspend fun delete(url: String, pattern: String?) {
        if (pattern != null) {
            newsListDao.deleteWithPattern(pattern)
        } else {
            newsListDao.delete(url)
        }
    }

    override suspend fun deleteAll() = newsListDao.deleteAll()

    /**
     * A null row in either branch yields the same NullPointerException error, and exceptions from
     * the DAO are returned, not thrown.
     */
    override suspend fun get(url: String, pattern: String?) = withContext(ioDispatcher) {
        try {
            if (pattern != null) {
                val data = newsListDao.getNewsListWithPattern(pattern)
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Error(NullPointerException("JsonNewsList is null"))
                }

            } else {
                val data = newsListDao.getNewsList(url)
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Error(NullPointerException("JsonNewsList is null"))
                }
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun isCacheValid(url: String, pattern: String?): Boolean {
        val result = get(url, pattern)

        if (result is Result.Success) {
            val json = result.data

            // With cacheTimeInMs of 1,800,000, a list saved at 5,000,000 ms is valid until just
            // before 6,800,000 ms.
            return cacheTimeInMs + json.modStamp > System.currentTimeMillis()
        }

        return false
    }

    override suspend fun save(newsList: JsonNewsList) {
        newsList.modStamp = System.currentTimeMillis()
        newsListDao.insert(newsList)
    }
}
