package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers under the name the merged classes use. */
object DispatcherRegistry {
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Main
}
