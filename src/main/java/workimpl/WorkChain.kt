package workimpl

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl

/** A continuation of work requests; [policyKind] is the ExistingWorkPolicy's ordinal plus one. */
class WorkChain(manager: WorkManagerCore, name: String?, policyKind: Int, requests: List<WorkRequest>) {
    private val continuation = WorkContinuationImpl(manager, name, ExistingWorkPolicy.values()[policyKind - 1], requests)

    fun enqueue() = continuation.enqueue()
}
