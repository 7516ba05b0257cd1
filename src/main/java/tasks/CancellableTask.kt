package tasks

/** A cancellable scheduled task (java.util.concurrent.Future). */
typealias CancellableTask = java.util.concurrent.Future<*>
