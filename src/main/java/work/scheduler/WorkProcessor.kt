package work.scheduler

import android.content.Context
import android.os.PowerManager
import work.WorkSpec

/**
 * WorkManager's Processor as the merged helper (InstanceFactory 13) uses it: the workers waiting
 * and those moved to the foreground, by work spec id, guarded by lock, and the wake lock held
 * while any runs in the foreground.
 */
class WorkProcessor(@JvmField val appContext: Context) {
    @JvmField val lock = Any()
    @JvmField val enqueuedWorkers = HashMap<String, WorkerEntry>()
    @JvmField val foregroundWorkers = HashMap<String, WorkerEntry>()
    @JvmField var wakeLock: PowerManager.WakeLock? = null

    companion object {
        @JvmField val TAG: String = androidx.work.Logger.tagWithPrefix("Processor")
    }
}

/** A worker run by the processor, with the spec it runs. */
class WorkerEntry(@JvmField val spec: WorkSpec)
