package coroutine.dispatch

/** kotlinx.coroutines' Job. */
typealias JobHandle = kotlinx.coroutines.Job
