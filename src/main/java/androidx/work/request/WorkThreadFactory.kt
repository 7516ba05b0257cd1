/*
 * Creates named threads for work tasks, using the "WM.task-" or "androidx.work-" prefix according
 * to useWmPrefix and appending a counter shared by all calls, starting at 1.
 */
package androidx.work.request

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** A common/shared [java.util.concurrent.ThreadFactory] for creating threads.  */
class WorkThreadFactory(
    @JvmField val useWmPrefix: Boolean,
) : ThreadFactory {
    @JvmField
    val mThreadCount = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread? {
        val prefix = if ((useWmPrefix)) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + mThreadCount.incrementAndGet())
    }
}
