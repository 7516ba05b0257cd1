package app.task3

/** A detail-loading task that is run by calling it (a Callable). */
typealias LoadDetailsCoroutine = java.util.concurrent.Callable<*>
