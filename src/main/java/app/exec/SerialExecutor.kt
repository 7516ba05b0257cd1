/*
 * Wraps each command so that finishing it starts the next one, and hands only one wrapper at a
 * time to the inner executor. Both methods synchronize on this object, which guards the queue and
 * active.
 */
package app.exec

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs the tasks handed to it one after another on the wrapped executor. */
class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.offer(Runnable {
            try {
                command.run()
            } finally {
                scheduleNext()
            }
        })
        // Starts the chain only when nothing is running.
        if (active == null) scheduleNext()
    }

    @Synchronized
    private fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
