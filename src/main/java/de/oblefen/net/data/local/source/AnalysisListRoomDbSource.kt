/*
 * Stores analysis lists in a Room database through its DAO, looking them up by pattern when one is
 * given and by URL otherwise. save stamps each list with the current time, and isCacheValid reads
 * the list back through get and compares that stamp against a 30-minute lifetime. get runs on the
 * IO dispatcher and wraps a missing row or any exception in Result.Error.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.dao.AnalysisListDao
import de.oblefen.net.data.local.room.entity.JsonAnalysisList
import de.oblefen.net.data.model.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalysisListRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalysisListLocalDataSource {

    private val analysisListDao: AnalysisListDao = roomDb.analysisListDao()

    override suspend fun get(
        url: String,
        pattern: String?
    ): Result<JsonAnalysisList> {

        return withContext(ioDispatcher) {
            try {
                // A non-null pattern is tried first; if the pattern lookup returns null, the elvis
                // operator falls back to the URL lookup.
                val analysisListWrapper = pattern?.let {
                    analysisListDao.getAnalysisListWithPattern(it)
                } ?: analysisListDao.getAnalysisList(url)
                if (analysisListWrapper != null) {
                    Result.Success(analysisListWrapper)
                } else {
                    Result.Error(NullPointerException("AnalysisListDao has no entries for url"))
                }
            } catch (e: Exception) {
                Result.Error(e)
            }

        }
    }

    override suspend fun save(analysisList: JsonAnalysisList) {
        analysisList.modStamp = System.currentTimeMillis()
        analysisListDao.insert(analysisList)
    }

    /**
     * Overrides the interface's 60-minute default with 30 minutes, which is 1,800,000 ms.
     */
    override val cacheTimeInMs: Long get() = TimeUnit.MINUTES.toMillis(30L)

    override suspend fun isCacheValid(url: String, pattern: String?): Boolean {
        val wrapper = get(url, pattern)
        return if (wrapper is Result.Success) {
            // For example, a list saved at t=0 stays valid until just before t=1,800,000 ms.
            wrapper.data.modStamp + cacheTimeInMs > System.currentTimeMillis()
        } else {
            false
        }
    }


    override suspend fun delete(url: String, pattern: String?) {
        pattern?.let {
            analysisListDao.deleteWithPattern(pattern)
        } ?: analysisListDao.delete(url)
    }

    override suspend fun deleteAll() {
        analysisListDao.deleteAll()
    }

}
