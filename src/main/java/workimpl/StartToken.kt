package workimpl

/** WorkManager's StartStopToken. */
typealias StartToken = androidx.work.impl.StartStopToken
