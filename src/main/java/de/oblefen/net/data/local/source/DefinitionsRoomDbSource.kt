/*
 * Caches the single definitions entry in Room and returns reads as a Result computed on the IO
 * dispatcher. save stamps the entry with the current time. isCacheValid re-reads the entry through
 * get to test that stamp.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.JsonDefinition
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class DefinitionsRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): DefinitionsLocalDataSource {

    private val definitionsDao = roomDb.definitionsDao()

    /**
     * An absent entry is reported as Result.Error wrapping a NullPointerException, the same shape
     * as any DAO exception.
     */
    override suspend fun get(): Result<JsonDefinition> = withContext(ioDispatcher) {
        try {
            val definitions = definitionsDao.getDefinitions()
            if (definitions != null) {
                Result.Success(definitions)
            } else {
                Result.Error(NullPointerException("Definitions is null"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun isCacheValid(): Boolean {
        val result = get()
        return if (result is Result.Success) {
            // With the four-hour window of 14,400,000 ms, an entry stamped at t stays fresh while
            // the clock is below t + 14,400,000.
            result.data.modStamp + cacheTimeInMs > System.currentTimeMillis()
        } else {
            false
        }
    }

    override suspend fun save(definitions: JsonDefinition) {
        definitions.modStamp = System.currentTimeMillis()
        definitionsDao.insert(definitions)
    }

    override val cacheTimeInMs: Long
        get() = TimeUnit.HOURS.toMillis(4)
}
