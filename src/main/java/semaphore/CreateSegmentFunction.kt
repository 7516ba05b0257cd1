/*
 * Same construction as h_2: a SemaphoreSegment from id and prev with 0, exposed through one
 * INSTANCE.
 */
package semaphore

internal class g_2 : Function2<Long, SemaphoreSegment, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)

    companion object {
        @JvmField
        val INSTANCE = g_2()
    }
}
