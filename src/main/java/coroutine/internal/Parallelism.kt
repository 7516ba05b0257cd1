package coroutine.internal

import coroutine.dispatch.DispatcherBase
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' checkParallelism: a parallelism limit must be at least 1. */
fun Int.checkParallelism() = require(this >= 1) { "Expected positive parallelism level, but got $this" }

/** The default dispatchYield: the block is dispatched as any other. */
fun DispatcherBase.dispatchRunnable(context: CoroutineContext, block: Runnable) = dispatch(context, block)
