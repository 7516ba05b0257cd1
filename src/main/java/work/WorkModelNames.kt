package work

/** WorkManager's work spec and its (id, generation) pair under the names the merged helpers use. */
typealias WorkSpec = androidx.work.impl.model.WorkSpec
typealias GenerationalId = androidx.work.impl.model.WorkGenerationalId
