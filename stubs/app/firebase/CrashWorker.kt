// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** A worker that runs its tasks one after another: each new task is chained to [tail] under [lock]. */
class CrashWorker(val executor: Executor = Executors.newSingleThreadExecutor()) : Executor {
    val lock = Any()
    var tail: Task<Any?> = Tasks.forResult(null)

    fun submit(task: Runnable): Task<Any?> = synchronized(lock) {
        tail = tail.continueWith(executor) { task.run(); null }
        tail
    }

    override fun execute(command: Runnable) {
        submit(command)
    }
}
