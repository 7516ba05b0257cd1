/*
 * Passes a cutoff of one day before now to the clear method of each of thirteen Room DAOs, in a
 * fixed order, and logs the outcome.
 */
package de.oblefen.net.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import de.oblefen.net.data.local.room.RoomDb
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class ClearRoomDBWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        try {
            val roomDb: RoomDb by inject()
            // 86400000 ms is 24 × 60 × 60 × 1000, which is one day. For example, a clock at
            // 100000000 ms gives a cutoff of 13600000.
            val oneDayAgo = Date().time - 86400000
            roomDb.analysisListDao().clear(oneDayAgo)
            roomDb.chartDataDao().clear(oneDayAgo)
            roomDb.definitionsDao().clear(oneDayAgo)
            roomDb.factDao().clear(oneDayAgo)
            roomDb.factListDao().clear(oneDayAgo)
            roomDb.homeDao().clear(oneDayAgo)
            roomDb.instrumentDao().clear(oneDayAgo)
            roomDb.newsListDao().clear(oneDayAgo)
            roomDb.videoListDao().clear(oneDayAgo)
            roomDb.jsonSearchDao().clear(oneDayAgo)
            roomDb.analysisDao().clear(oneDayAgo)
            roomDb.factValueDao().clear(oneDayAgo)
            roomDb.tradespotDao().clear(oneDayAgo)

            Log.i("WorkerManager", "data successfully cleared")
            return Result.success()
        } catch (e: Exception) {
            // If any clear throws, the remaining DAOs are skipped while earlier ones have already
            // run, and the worker reports failure.
            Log.e("WorkerManager", e.message, e)
            return Result.failure()
        }
    }
}
