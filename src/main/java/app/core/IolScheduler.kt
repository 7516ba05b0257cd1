package app.core

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import reactive.WorkScheduler

/** The measurement's scheduler: one background thread, so its work runs in order. */
object IolScheduler : WorkScheduler() {
    override fun createWorker(): Scheduler.Worker = Schedulers.single().createWorker()
}
