package workimpl

import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.StartStopToken
import androidx.work.request.WorkLogger

/** Runs workers: the running ones by work spec id, and the listeners told when one ends. */
abstract class WorkProcessor {
    val lock = Any()
    private val workers = HashMap<String, WorkerRunner>()
    val executionListeners: MutableList<ExecutionListener> = ArrayList()

    fun getWorkerUnsafe(workSpecId: String): WorkerRunner? = workers[workSpecId]

    fun cleanUpWorkerUnsafe(workSpecId: String): WorkerRunner? = workers.remove(workSpecId)

    abstract fun startWork(token: StartStopToken, runtimeExtras: WorkerParameters.RuntimeExtras?): Boolean

    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("Processor")
    }
}
