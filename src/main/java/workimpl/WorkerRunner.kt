package workimpl

/** WorkManager's WorkerWrapper. */
typealias WorkerRunner = androidx.work.impl.WorkerWrapper
