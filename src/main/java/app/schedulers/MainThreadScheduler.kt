/*
 * Posts tasks through one Handler on the main looper, created lazily on the first read of
 * instance.
 */
package app.schedulers

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
class MainThreadScheduler private constructor(private val handler: Handler) {
    fun schedule(task: Runnable) {
        // The task is queued, not run inline, even when called on the main thread.
        handler.post(task)
    }

    companion object {
        @JvmStatic
        val instance: MainThreadScheduler? by lazy { MainThreadScheduler(Handler(Looper.getMainLooper())) }
    }
}
