/*
 * Posts each task to the main Looper's queue, so the task runs later on the main thread, even when
 * called there.
 */
package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks on the main thread. */
enum class MainThreadExecutor : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
