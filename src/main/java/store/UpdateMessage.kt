package store

import kotlinx.coroutines.CompletableDeferred

/** androidx DataStore's update message: ack is completed with the new data or failed. */
class UpdateMessage(@JvmField val ack: Ack) {
    /** The acknowledgement of one update. */
    class Ack(private val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
        fun fail(error: Throwable): Boolean = deferred.completeExceptionally(error)

        fun complete(value: Any?): Boolean = deferred.complete(value)
    }
}
