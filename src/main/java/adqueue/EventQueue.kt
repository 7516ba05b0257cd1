package adqueue

import java.util.concurrent.ConcurrentLinkedQueue

/** A queue of pending ad events. */
class EventQueue(private val kind: Int) : ConcurrentLinkedQueue<Any?>()
