package app.continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/** Continues a task chain with the task that [target] makes, whatever the previous task gave. */
class TaskContinuation(private val target: Callable<Task<Any?>>, private val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = target.call()
}
