package app.operation

/** WorkManager's failed operation state (with its cause) under the name the code uses. */
typealias SessionController = androidx.work.Operation.State.FAILURE
