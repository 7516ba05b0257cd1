/*
 * Caches UbsIntegration rows by url in Room: save stamps modStamp, get wraps the DAO lookup in
 * Result, and isCacheValid measures the age of that stamp against cacheTimeInMs.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.UbsIntegrationDao
import de.oblefen.net.data.local.room.entity.UbsIntegration
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class UbsIntegrationRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UbsIntegrationLocalDataSource {

    private val ubsIntegrationDao: UbsIntegrationDao = roomDb.ubsIntegrationDao()
    /**
     * Overrides the interface's five-minute default, so rows here stay fresh for 600,000 ms.
     */
    override val cacheTimeInMs: Long = TimeUnit.MINUTES.toMillis(10)
    /**
     * Missing rows and DAO exceptions both return Result.Error on ioDispatcher rather than
     * throwing.
     */
    override suspend fun get(url: String): Result<UbsIntegration> =
        withContext(ioDispatcher) {
            try {
                val result = ubsIntegrationDao.getResult(url)
                result?.let {
                    Result.Success(it)
                } ?: Result.Error(NullPointerException("UbsIntegration is null"))

            } catch (e: Exception) {
                Result.Error(e)
            }
        }


    /**
     * For example, a row stamped at T is valid until just before T + 10 min, and a failed or empty
     * read always counts as stale.
     */
    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)

        return when(result) {
            is Result.Success -> result.data.modStamp.plus(cacheTimeInMs) > System.currentTimeMillis()
            else -> false
        }
    }

    /**
     * Changes the caller's object: modStamp is overwritten with the current time before insert,
     * which restarts the freshness window.
     */
    override suspend fun save(ubsIntegrationResult: UbsIntegration) {
        ubsIntegrationResult.modStamp = System.currentTimeMillis()
        ubsIntegrationDao.insert(ubsIntegrationResult)
    }

    override suspend fun delete(url: String) {
        ubsIntegrationDao.delete(url)
    }

    override suspend fun deleteAll() {
        ubsIntegrationDao.deleteAll()
    }
}
