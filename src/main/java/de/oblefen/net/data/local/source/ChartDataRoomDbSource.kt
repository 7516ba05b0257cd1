/*
 * Caches chart data per URL in Room, wrapping reads in a Result computed on the IO dispatcher.
 * isCacheValid reuses get and compares the modStamp that save wrote against a 30-minute window.
 */
package de.oblefen.net.data.local.source

import de.oblefen.net.data.local.room.RoomDb
import de.oblefen.net.data.local.room.entity.ChartDataForMp
import de.oblefen.net.data.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class ChartDataRoomDbSource(
    roomDb: RoomDb,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): ChartDataLocalDataSource {

    private val chartDataDao = roomDb.chartDataDao()

    /**
     * A missing row and any exception thrown by the DAO both come back as Result.Error, so callers
     * never receive null.
     */
    override suspend fun get(url: String): Result<ChartDataForMp> = withContext(ioDispatcher) {
        try {
            val chartData = chartDataDao.getChartData(url)
            if (chartData != null) {
                Result.Success(chartData)
            } else {
                Result.Error(NullPointerException("ChartData is null"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun isCacheValid(url: String): Boolean {
        val result = get(url)
        return if (result is Result.Success) {
            // Example: an entry stamped at 1,000,000 ms with the 1,800,000 ms window stays fresh
            // while the clock is below 2,800,000.
            result.data.modStamp + cacheTimeInMs > System.currentTimeMillis()
        } else {
            false
        }
    }

    override suspend fun save(chartData: ChartDataForMp) {
        // Any stamp the caller set is overwritten, so freshness is measured from the moment of
        // saving.
        chartData.modStamp = System.currentTimeMillis()
        chartDataDao.insert(chartData)
    }

    override val cacheTimeInMs: Long
        get() = TimeUnit.MINUTES.toMillis(30)
}
