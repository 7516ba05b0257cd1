package app.core

/**
 * When inDispatch is omitted, it refers to the same list as inQueue.
 */
data class QueueState(
    val inQueue: List<*> = emptyList<Any?>(),
    val inDispatch: List<*> = inQueue,
) {
    override fun toString(): String = "State(inQueue=$inQueue, inDispatch=$inDispatch)"
}
