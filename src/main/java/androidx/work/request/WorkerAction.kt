/*
 * Wraps a Worker as a callable: kind 0 returns its foregroundInfo, and any other kind runs
 * doWork().
 */
package androidx.work.request

import androidx.work.Worker

class WorkerAction(
    @JvmField val worker: Worker,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> worker.foregroundInfo
            else -> worker.doWork()
        }
    }
}
