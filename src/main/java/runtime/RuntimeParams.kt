package runtime

/** WorkManager's WorkerParameters.RuntimeExtras. */
typealias RuntimeParams = androidx.work.WorkerParameters.RuntimeExtras
