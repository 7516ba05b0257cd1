/*
 * Caches Instrument rows by URL in Room through the instrument DAO. save stamps modStamp with the
 * current time before inserting. get reads on the IO dispatcher and wraps the row or any failure
 * in Result. isCacheValid builds on get to check that stamp against a 30-minute window.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.InstrumentDao
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class InstrumentRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : InstrumentLocalDataSource {
    private val instrumentDao = roomDb.instrumentDao()
    /**
     * Overrides the 15-minute default from LocalDataSource and is recomputed on each read.
     */
    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(30)
    override suspend fun get(url: String): Result<Instrument> =
        withContext(ioDispatcher) {
            try {
                // A missing row yields Result.Error rather than a thrown exception, so
                // isCacheValid and other callers only need to branch on the Result type.
                instrumentDao.getInstrument(url)?.let {
                    Result.Success(it)
                } ?: Result.Error(NullPointerException("${Instrument::class.java.simpleName}.kt is null"))
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

    override suspend fun save(instrument: Instrument) {
        instrument.modStamp = System.currentTimeMillis()
        instrumentDao.insert(instrument)
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)
        return if (result is Result.Success) {
            result.data.run {
                // The comparison is strict: a row saved at 0 ms is valid through 1,799,999 ms and
                // stale from 1,800,000 ms.
                modStamp + cacheTimeInMs > System.currentTimeMillis()
            }
        } else false
    }

    override suspend fun delete(url: String, pattern: String?) {
        if (pattern != null) {
            // With a pattern, the url argument is ignored.
            instrumentDao.deleteWithPattern(pattern)
        } else {
            instrumentDao.delete(url)
        }
    }

    override suspend fun deleteAll() = instrumentDao.deleteAll()
}
