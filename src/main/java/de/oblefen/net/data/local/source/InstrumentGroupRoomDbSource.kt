/*
 * Caches JsonInstrumentGroup rows by URL in Room through the markets overview DAO. save stamps
 * each row with the current time, and isCacheValid reads the row back through get and checks that
 * stamp against a 30-minute window. get runs on the IO dispatcher and returns Result.Error for a
 * missing row or any exception.
 */
package de.oblefen.net.data.local.source

import android.annotation.SuppressLint
import android.database.CursorWindow
import android.database.sqlite.SQLiteBlobTooBigException
import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class InstrumentGroupRoomDbSource(
        roomDb: RoomDb,
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : InstrumentGroupLocalDataSource {

    private val marketOverviewDao = roomDb.marketsOverviewDao()
    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(30)

    // Enlarges the cursor window to 4 MB so that large rows can be read.
    @SuppressLint("DiscouragedPrivateApi")
    private fun raiseCursorWindowSize() {
        try {
            // The field is static, so set(null, ...) affects cursor windows created later anywhere
            // in the process; a reflection failure is only printed, and the retry goes ahead with
            // the old size.
            CursorWindow::class.java.getDeclaredField("sCursorWindowSize").run {
                isAccessible = true
                set(null, 1024 * 1024 * 4)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(e)
        }
    }

    /**
     * Starts the private reader with retried = null, meaning no retry has happened yet.
     */
    override suspend fun get(url: String): Result<JsonInstrumentGroup> = withContext(ioDispatcher) { get(url, null) }

    // Retries once after enlarging the cursor window if the row was too big.
    private fun get(
            url: String,
            retried: SQLiteBlobTooBigException? = null
    ): Result<JsonInstrumentGroup> {
        return try {
            marketOverviewDao.getJsonInstrumentGroup(url)?.let {
                Result.Success(it)
            } ?: Result.Error(
                    NullPointerException("${JsonInstrumentGroup::class.java.simpleName}.kt is null")
            )
        } catch (exception: SQLiteBlobTooBigException) {
            raiseCursorWindowSize()
            // A second oversized read returns the error instead of recursing again.
            if (retried == null) {
                get(url, exception)
            } else {
                Result.Error(exception)
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun save(jsonInstrumentGroup: JsonInstrumentGroup) {
        jsonInstrumentGroup.modStamp = System.currentTimeMillis()
        marketOverviewDao.insert(jsonInstrumentGroup)
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)
        return if (result is Result.Success) {
            result.data.run {
                // Saved at 1,000,000 ms, a row is valid until now reaches 2,800,000 ms; the strict
                // comparison makes it stale at exactly that moment.
                modStamp + cacheTimeInMs > System.currentTimeMillis()
            }
        } else false
    }

    override suspend fun delete(url: String, pattern: String?) {
        if (pattern != null) {
            // A non-null pattern takes precedence, and url is then ignored.
            marketOverviewDao.deleteWithPattern(pattern)
        } else {
            marketOverviewDao.delete(url)
        }
    }

    override suspend fun deleteAll() = marketOverviewDao.deleteAll()

}
