package androidx.work.request

import androidx.work.Constraints
import androidx.work.NetworkType
import work.NetworkRequestSpec

/**
 * Constraints from their parts as R8 passes them: [networkType] is the NetworkType's ordinal plus one (2 is
 * CONNECTED); the network request itself has no field in this WorkManager version.
 */
fun WorkConstraints(
    network: NetworkRequestSpec,
    networkType: Int,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): WorkConstraints = Constraints(
    NetworkType.values()[networkType - 1],
    requiresCharging,
    requiresDeviceIdle,
    requiresBatteryNotLow,
    requiresStorageNotLow,
    contentTriggerUpdateDelayMillis,
    contentTriggerMaxDelayMillis,
    contentUriTriggers,
)
