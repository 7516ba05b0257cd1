package androidx.work.request

/** WorkManager's Constraints. */
typealias WorkConstraints = androidx.work.Constraints
