/*
 * Caches JsonSearch results by URL in Room. save timestamps a row and inserts it. get reads on the
 * IO dispatcher and returns Result.Error for a missing row or any exception. isCacheValid treats a
 * row as fresh while its stamp is younger than cacheTimeInMs.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.JsonSearchDao
import de.oblefen.net.data.local.room.entity.JsonSearch
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class JsonSearchRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : JsonSearchLocalDataSource {
    /**
     * Replaces the interface default of 5 minutes with 10, computed once at construction, so rows
     * here stay fresh for 600,000 ms.
     */
    override val cacheTimeInMs: Long = TimeUnit.MINUTES.toMillis(10)
    private val jsonSearchDao = roomDb.jsonSearchDao()
    override suspend fun get(url: String): Result<JsonSearch> =
        withContext(ioDispatcher) {
            try {
                jsonSearchDao.getSearchResult(url)?.let {
                    Result.Success(it)
                } ?: Result.Error(NullPointerException("${JsonSearch::class.java.simpleName}.kt is null"))
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    override suspend fun save(searchResult: JsonSearch) {
        searchResult.modStamp = System.currentTimeMillis()
        jsonSearchDao.insert(searchResult)
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)
        return if (result is Result.Success) {
            result.data.run {
                // A row saved at 0 ms is fresh up to 599,999 ms and stale from 600,000 ms on.
                modStamp + cacheTimeInMs > System.currentTimeMillis()
            }
        } else false
    }

    override suspend fun delete(url: String) {
        jsonSearchDao.delete(url)
    }

    override suspend fun deleteAll() = jsonSearchDao.deleteAll()
}
