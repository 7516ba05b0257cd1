package reactive

/** RxJava's Scheduler; [newWorker] is its createWorker. */
abstract class WorkScheduler : io.reactivex.rxjava3.core.Scheduler() {
    fun newWorker(): Worker = createWorker()
}
