// Stand-in for Firebase Crashlytics internals (not served here): crash reports are logged to logcat, nothing is uploaded.
package app.firebase

import android.util.Log
import app.settings.SettingsProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable

/** Records an uncaught exception of [thread] at [time]; here it is logged. */
class UncaughtExceptionTask(
    val controller: CrashController,
    val time: Long,
    val exception: Throwable,
    val thread: Thread,
    val settingsProvider: SettingsProvider,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> {
        Log.e("FirebaseCrashlytics", "Uncaught exception in thread " + thread.name, exception)
        return Tasks.forResult(null)
    }
}
