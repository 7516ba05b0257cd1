// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

/** Waits for crash-reporter tasks. */
object TaskUtils {
    /** Blocks until [task] completes; throws TimeoutException after 3 seconds. */
    fun <T> await(task: Task<T>): T = Tasks.await(task, 3, TimeUnit.SECONDS)
}
