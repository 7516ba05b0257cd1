/*
 * Sends one completion value to one of four handlers picked by kind, casting target and arg to the
 * types that handler needs. Kind 0 settles a future request from a throwable or a deferred value.
 * Kind 1 notifies a dispatcher, closes a message queue and fails the updates still waiting in it.
 * Kind 2 may stop work and always cancels a task. Any other kind cancels a worker and offers the
 * outcome to a sender.
 */
package app.callbacks

import async.DeferredValue
import async.Worker
import com.google.firebase.messaging.x_2
import futures.FutureRequest
import app.core.FunctionDispatcher
import queue.FailedPoll
import queue.MessageQueue
import queue.QueueSender
import results.Outcome
import store.UpdateMessage
import tasks.CancellableTask
import work.DateFormatter
import worker.StoppableWork
import java.util.concurrent.CancellationException

class CompletionCallback(
    val kind: Int,
    val target: Any,
    val arg: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 to 2 read the value as a nullable throwable, where null means normal
            // completion. Every other kind needs a non-null Outcome, or the cast fails.
            0 -> completeFuture(value as Throwable?)
            1 -> closeQueue(value as Throwable?)
            2 -> stopWork(value as Throwable?)
            else -> forwardOutcome(value as Outcome)
        }
    }

    private fun completeFuture(t: Throwable?) {
        val req = target as FutureRequest
        if (t != null) {
            // A cancellation always marks the request as attempted. Tag, future and cancellation
            // future are cleared only if the inner delegate really cancels. Any other throwable
            // fails the request instead.
            if (t is CancellationException) {
                req.attempted = true
                val inner = req.future
                if (inner != null && inner.delegate.cancel(true)) {
                    req.tag = null
                    req.future = null
                    req.cancellationFuture = null
                }
            } else {
                req.setException(t)
            }
        } else {
            val future = arg as DeferredValue
            req.set(future.completedValue())
        }
    }

    private fun closeQueue(t: Throwable?) {
        (target as FunctionDispatcher).invoke(t)

        // The dispatcher is told first. The queue is then closed with the same cause before its
        // leftover messages are failed.
        val handler = arg as x_2
        (handler.c as MessageQueue).close(false, t)

        // Fails every message still waiting in the queue until it reports no further element.
        do {
            val polled = (handler.c as MessageQueue).poll()
            val next = if (polled is FailedPoll) null else polled
            if (next != null) {
                val updateMessage = next as UpdateMessage
                // When there is no cause, each waiting message is still failed, with a
                // cancellation exception in its place.
                val throwable: Throwable = t
                    ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                updateMessage.ack.fail(throwable)
            }
        } while (next != null)
    }

    private fun stopWork(t: Throwable?) {
        // Only a DateFormatter cause carries a reason to stop with. The task is cancelled without
        // interrupting in every case.
        if (t is DateFormatter) {
            (target as StoppableWork).stop(t.reason)
        }
        (arg as CancellableTask).cancel(false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun forwardOutcome(outcome: Outcome) {
        (target as Worker).cancel(null)
        (arg as QueueSender<Outcome>).offer(outcome)
    }
}
