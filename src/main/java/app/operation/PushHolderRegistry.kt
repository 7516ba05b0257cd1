package app.operation

import androidx.work.Operation

/** WorkManager's Operation as the background task reports to it: SUCCESS is the state of an operation that succeeded. */
interface PushHolderRegistry {
    companion object {
        @JvmField
        val SUCCESS: Operation.State.SUCCESS = Operation.SUCCESS
    }
}
