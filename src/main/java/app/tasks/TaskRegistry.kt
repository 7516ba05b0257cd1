package app.tasks

import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The recommendation widget's background [queue]: actions run one after another off the main thread. */
object TaskRegistry {
    @JvmField
    val queue = Queue()

    class Queue {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        fun enqueue(task: Action) {
            executor.execute { task.run() }
        }
    }
}
