package semaphore

/** kotlinx.coroutines' SemaphoreSegment: segment id, the segment before it and its pointer count. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
