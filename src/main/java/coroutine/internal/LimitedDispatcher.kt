package coroutine.internal

import coroutine.dispatch.DispatcherBase
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' LimitedDispatcher: runs the blocks on dispatcher, never more than
 * parallelism of them at once. Blocks wait in a queue; each worker drains it.
 */
class LimitedDispatcher(
    private val dispatcher: DispatcherBase,
    private val parallelism: Int,
) : DispatcherBase() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val runningWorkers = AtomicInteger(0)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        while (true) {
            val running = runningWorkers.get()
            if (running >= parallelism) return
            if (runningWorkers.compareAndSet(running, running + 1)) break
        }
        dispatcher.dispatch(this, Worker())
    }

    /** Each resumption of continuation runs as a block of this dispatcher. */
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> {
            override val context: CoroutineContext = continuation.context

            override fun resumeWith(result: Result<T>) {
                dispatch(context, Runnable { continuation.resumeWith(result) })
            }
        }

    private inner class Worker : Runnable {
        override fun run() {
            while (true) {
                val task = queue.poll()
                if (task != null) {
                    task.run()
                    continue
                }
                runningWorkers.decrementAndGet()
                // A block queued after the poll and before the decrement would otherwise wait.
                if (queue.isEmpty() || !tryClaimWorker()) return
            }
        }
    }

    private fun tryClaimWorker(): Boolean {
        while (true) {
            val running = runningWorkers.get()
            if (running >= parallelism) return false
            if (runningWorkers.compareAndSet(running, running + 1)) return true
        }
    }
}
