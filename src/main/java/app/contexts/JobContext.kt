package app.contexts

/** The coroutine context a job runs in. */
typealias JobContext = kotlin.coroutines.CoroutineContext
