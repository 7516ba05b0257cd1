package queue

import java.util.concurrent.ConcurrentLinkedQueue

/** An unbounded message queue (a coroutine Channel): poll answers a FailedPoll when empty. */
class MessageQueue {
    private val items = ConcurrentLinkedQueue<Any>()

    @Volatile
    private var closeCause: Throwable? = null

    @Volatile
    var isClosed = false
        private set

    fun offer(item: Any): Boolean {
        if (isClosed) return false
        return items.offer(item)
    }

    fun poll(): Any = items.poll() ?: FailedPoll(closeCause)

    /** Closes the queue for new items; cancel is unused. */
    fun close(cancel: Boolean, cause: Throwable?): Boolean {
        if (isClosed) return false
        closeCause = cause
        isClosed = true
        return true
    }
}
