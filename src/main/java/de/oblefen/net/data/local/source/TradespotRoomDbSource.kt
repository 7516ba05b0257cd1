/*
 * Stores JsonTradespot rows by url through the Room DAO and reports whether a stored row is still
 * fresh. save stamps modStamp with the current time, and isCacheValid reads the row back through
 * get and measures the age of that stamp against cacheTimeInMs.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.TradespotDao
import de.oblefen.net.data.local.room.entity.JsonTradespot
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class TradespotRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : TradespotLocalDataSource {

    private val tradespotDao: TradespotDao =
        roomDb.tradespotDao()

    /**
     * Switches to ioDispatcher, and a missing row and any DAO exception both come back as
     * Result.Error rather than being thrown.
     */
    override suspend fun get(url: String): Result<JsonTradespot> =
        withContext(ioDispatcher) {
            try {
                val result = tradespotDao.getTradespot(url)
                result?.let {
                    Result.Success(it)
                } ?: Result.Error(NullPointerException("Tradespot.kt is null"))

            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    override val cacheTimeInMs: Long get() {
        return TimeUnit.MINUTES.toMillis(30)
    }
    /**
     * A row is valid while modStamp + 30 min is strictly after now: saved at T, it is still valid
     * at T + 29 min and stale at T + 30 min, and a missing row or a read error gives false.
     */
    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)
        return when(result) {
            is Result.Success -> result.data.modStamp.plus(cacheTimeInMs) > System.currentTimeMillis()
            else -> false
        }
    }

    override suspend fun save(tradespot: JsonTradespot) {
        tradespot.modStamp = System.currentTimeMillis()
        tradespotDao.insert(tradespot)
    }

    override suspend fun delete(url: String) {
        tradespotDao.delete(url)
    }

    override suspend fun deleteAll() {
        tradespotDao.deleteAll()
    }
}
