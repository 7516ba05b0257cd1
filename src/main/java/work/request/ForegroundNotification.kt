package work.request

/** WorkManager's ForegroundInfo (notification id, service type, notification) under the name the merged helper uses. */
typealias ForegroundNotification = androidx.work.ForegroundInfo

/** WorkManager's Logger under the name the merged helper uses. */
typealias WorkLogger = androidx.work.Logger
