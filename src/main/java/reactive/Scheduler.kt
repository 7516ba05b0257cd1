package reactive

/** RxJava's Scheduler. */
typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
