/*
 * Fact list cache in Room, keyed by URL. Reads run on the IO dispatcher and turn a null result or
 * any DAO exception into Result.Error. Each save stamps modStamp with the current time. The two
 * freshness checks re-read through getSingle or get and compare that stamp with cacheTimeInMs.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.FactList
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FactListRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): FactListLocalDataSource {

    private val factListDao = roomDb.factListDao()

    override suspend fun getSingle(url: String): Result<FactList> = withContext(ioDispatcher) {
        try {
            val facts = factListDao.getFactList(url)
            if (facts != null) {
                Result.Success(facts)
            } else {
                Result.Error(NullPointerException("FactList is null"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * An empty list is not null, so it still comes back as Success, and isCacheValid handles that
     * case.
     */
    override suspend fun get(url: String): Result<List<FactList>> = withContext(ioDispatcher) {
        try {
            val facts = factListDao.getFactLists(url)
            if (facts != null) {
                Result.Success(facts)
            } else {
                Result.Error(NullPointerException("FactLists is null"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun isSingleCacheValid(url: String): Boolean {
        val result = getSingle(url)
        return if (result is Result.Success) {
            result.data.modStamp + cacheTimeInMs > System.currentTimeMillis()
        } else {
            false
        }
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)
        return if (result is Result.Success) {
            // No rows means nothing is cached, so the cache counts as stale instead of first()
            // throwing on an empty list.
            if (result.data.isEmpty()) {
                false
            } else {
                // Only the first row's stamp is checked. Saving a list gives every row the same
                // stamp, so for a batch saved together one row stands for all.
                result.data.first().modStamp + cacheTimeInMs > System.currentTimeMillis()
            }
        } else {
            false
        }
    }

    override suspend fun save(factList: List<FactList>) {
        // A single timestamp for the whole batch keeps the stamps of all its rows equal.
        val now = System.currentTimeMillis()
        factList.forEach { it.modStamp = now }
        factListDao.insert(factList)
    }

    override suspend fun save(factList: FactList) {
        factList.modStamp = System.currentTimeMillis()
        factListDao.insert(factList)
    }

    override suspend fun delete(url: String) {
        factListDao.delete(url)
    }

    override suspend fun deleteAll() {
        factListDao.deleteAll()
    }
}
