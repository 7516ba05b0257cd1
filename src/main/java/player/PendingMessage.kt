package player

/** A message for a target, delivered on another thread; [markProcessed] tells the sender it was handled. */
class PendingMessage(val handler: Target, val type: Int, val payload: Any?) {
    private var processed = false

    @Synchronized
    fun markProcessed(isDelivered: Boolean) {
        processed = true
        (this as Object).notifyAll()
    }

    /** Handles messages. */
    fun interface Target {
        @Throws(PlaybackFailure::class)
        fun handleMessage(type: Int, payload: Any?)
    }
}
