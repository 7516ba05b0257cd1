package app.tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The recommendation widget's background [queue]: tasks run one after another off the main thread. */
object TaskRegistry {
    @JvmField
    val queue = Queue()

    class Queue {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun enqueue(task: Runnable) {
            executor.execute(task)
        }
    }
}
