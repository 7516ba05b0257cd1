package androidx.work.request

/** WorkManager's WorkRequest. */
typealias WorkItem = androidx.work.WorkRequest
