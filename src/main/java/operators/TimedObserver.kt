/*
 * Moves a stream's signals onto a scheduler worker.
 */
package operators

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Passes each signal on to [downstream] on [worker], in order. */
class TimedObserver(private val downstream: Observer<Any>, private val worker: Scheduler.Worker) : Observer<Any> {
    /**
     * Disposing the handle downstream receives cancels both the upstream and the worker, so
     * signals still queued are dropped.
     */
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(CompositeDisposable(d, worker))

    override fun onNext(t: Any) {
        // A Worker runs its non-delayed tasks one at a time in scheduling order, keeping values in
        // sequence.
        worker.schedule { downstream.onNext(t) }
    }

    override fun onError(e: Throwable) {
        worker.schedule {
            downstream.onError(e)
            // Disposed from inside its own task, after the terminal signal has been delivered.
            worker.dispose()
        }
    }

    override fun onComplete() {
        worker.schedule {
            downstream.onComplete()
            worker.dispose()
        }
    }
}
