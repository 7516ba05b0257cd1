/*
 * Caches single news entries in the Room database. save stamps modStamp with the current time
 * before inserting. isCacheValid reads the row back through get and compares that stamp plus
 * cacheTimeInMs with the current time, so an entry counts as fresh only by the stamp save gave it.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.JsonNews
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsInfoRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NewsInfoLocalDataSource {

    private val newsInfoDao = roomDb.newsInfoDao()

    /**
     * A non-null pattern takes precedence, and url is then ignored.
     */
    override suspend fun delete(url: String, pattern: String?) {
        if (pattern != null) newsInfoDao.deleteWithPattern(pattern)
        else newsInfoDao.delete(url)
    }

    override suspend fun deleteAll() = newsInfoDao.deleteAll()

    /**
     * Runs on ioDispatcher. A missing row or any DAO exception becomes Result.Error rather than
     * being thrown.
     */
    override suspend fun get(url: String) = withContext(ioDispatcher) {
        try {
            val data = newsInfoDao.getJsonNews(url)
            if (data != null) Result.Success(data)
            else Result.Error(NullPointerException("JsonNews.kt is null"))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override val cacheTimeInMs: Long get() {
        return TimeUnit.MINUTES.toMillis(30)
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)

        if (result is Result.Success) {
            val json = result.data

            // A row saved at 1,000,000 ms stays valid while the current time is below 2,800,000
            // ms.
            return cacheTimeInMs + json.modStamp > System.currentTimeMillis()
        }

        return false
    }

    override suspend fun save(jsonNews: JsonNews) {
        jsonNews.modStamp = System.currentTimeMillis()
        newsInfoDao.insert(jsonNews)
    }
}
