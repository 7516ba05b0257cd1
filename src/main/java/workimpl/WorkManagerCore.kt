package workimpl

/** WorkManager's implementation. */
typealias WorkManagerCore = androidx.work.impl.WorkManagerImpl
