package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared worker dispatcher (Dispatchers.IO). */
object WorkerPool {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.IO
}
