/*
 * Stores single analyses in a Room database through its DAO, keyed by URL. get runs on the IO
 * dispatcher and turns a missing row or any exception into Result.Error. save stamps modStamp with
 * the current time before inserting, and isCacheValid reuses get to check that stamp against a
 * 30-minute lifetime.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.AnalysisDao
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalysisRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalysisLocalDataSource {

    private val analysisDao: AnalysisDao = roomDb.analysisDao()


    override suspend fun get(url: String): Result<JsonAnalysis> {
        return withContext(ioDispatcher) {
            try {
                val analysis = analysisDao.getAnalysis(url)
                if (analysis != null) {
                    Result.Success(analysis)
                } else {
                    // A missing row is reported as an error, so isCacheValid treats it as stale.
                    Result.Error(NullPointerException("AnalysisDao has no entries for url"))
                }
            } catch (e: Exception) {
                Result.Error(e)
            }

        }
    }

    override suspend fun save(analysis: JsonAnalysis) {
        analysis.modStamp = System.currentTimeMillis()
        analysisDao.insert(analysis)
    }

    /**
     * Overrides the 60-minute interface default with 30 minutes.
     */
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(30L)

    override suspend fun isCacheValid(url: String): Boolean {
        val wrapper = get(url)
        return if (wrapper is Result.Success) {
            // The comparison is strict, so a stamp exactly 30 minutes old counts as expired.
            wrapper.data.modStamp + cacheTimeInMs > System.currentTimeMillis()
        } else {
            false
        }
    }


    override suspend fun delete(url: String) {
        analysisDao.delete(url)
    }

    override suspend fun deleteAll() {
        analysisDao.deleteAll()
    }

}
