package emoji

import androidx.work.scheduler.ResourceProvider
import java.util.concurrent.ThreadPoolExecutor

/** Passes the loader's failure to [callback] and shuts [executor] down. */
class LoaderCallbackWrapper(private val callback: ResourceProvider, private val executor: ThreadPoolExecutor) {
    fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
