/*
 * Builds a SemaphoreSegment from an id and the previous segment, passing 0, through one shared
 * INSTANCE.
 */
package semaphore

internal class h_2 : Function2<Long, SemaphoreSegment, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment) =
        SemaphoreSegment(id, prev, 0)

    companion object {
        @JvmField
        val INSTANCE = h_2()
    }
}
