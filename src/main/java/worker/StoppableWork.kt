package worker

/** A worker that can be stopped with a reason (ListenableWorker.stop). */
interface StoppableWork {
    fun stop(reason: Int)
}
