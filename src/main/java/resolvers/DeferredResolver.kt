package resolvers

import kotlinx.coroutines.Deferred

/** Completes a future with the result of [deferred]. */
class DeferredResolver(val deferred: Deferred<*>, private val kind: Int)
