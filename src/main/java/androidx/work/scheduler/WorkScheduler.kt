package androidx.work.scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** Enqueues work with the app's WorkManager. */
class WorkScheduler private constructor(private val manager: WorkManager) {
    /** Enqueues [request] as the only work under [name], replacing work already enqueued under it. */
    fun enqueueUnique(name: String, request: OneTimeWorkRequest) {
        manager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): WorkScheduler = WorkScheduler(WorkManager.getInstance(context))
    }
}
