package app.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes the threads of one measurement, named after its [measurementKey]. */
class SessionController(private val measurementKey: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(task: Runnable): Thread = Thread(task, "$measurementKey-${count.incrementAndGet()}")
}
