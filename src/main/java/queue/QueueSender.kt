package queue

/** The sending side of a queue (a coroutine SendChannel's offer). */
interface QueueSender<T> {
    fun offer(element: T): Boolean
}
