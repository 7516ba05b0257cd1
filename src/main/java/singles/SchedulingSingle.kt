package singles

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/** A single subscribed to on [scheduler] (kind 0) or observed on it (other kinds). */
class SchedulingSingle(private val source: Single<Any>, private val scheduler: Scheduler, private val kind: Int) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        (if (kind == 0) source.subscribeOn(scheduler) else source.observeOn(scheduler)).subscribe(observer)
    }
}
