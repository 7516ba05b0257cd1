package coroutines

/** kotlinx.coroutines' CompletableJob. */
typealias ScopedJob = kotlinx.coroutines.CompletableJob
