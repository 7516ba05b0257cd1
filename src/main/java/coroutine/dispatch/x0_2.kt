package coroutine.dispatch

/** kotlinx.coroutines' Job under the short name the code uses. */
typealias x0_2 = kotlinx.coroutines.Job
