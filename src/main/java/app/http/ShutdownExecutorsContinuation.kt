/*
 * Waits for the engine context's job, then evicts every pooled connection and shuts down each
 * client dispatcher's executor.
 */
package app.http

import app.common.ProductParameters
import coroutine.dispatch.DispatcherHolder
import coroutine.dispatch.JobHandle
import java.util.concurrent.ThreadPoolExecutor

internal suspend fun ExchangeRateViewModel.shutdownExecutorsContinuation() {
    val cleanupJob = engineContext[DispatcherHolder.key]!! as JobHandle
    try {
        cleanupJob.join()
    } finally {
        clients.values.forEach { ctx ->
            (ctx as ProductParameters).connectionPool.evictAll()
            (ctx.dispatcher.executorService as ThreadPoolExecutor).shutdown()
        }
    }
}
