package androidx.work.request

/** WorkManager's Logger. */
typealias WorkLogger = androidx.work.Logger
