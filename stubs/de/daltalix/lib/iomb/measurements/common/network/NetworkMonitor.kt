// Stand-in for the audience-measurement SDK's (de.daltalix, not served) network monitor: its network type is written
// to JSON by its label.
package de.daltalix.lib.iomb.measurements.common.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import consent.NetworkKind

class NetworkMonitor {
    /** Moshi adapter: a network type as its label; an unknown label reads as unknown. */
    class NetworkTypeAdapter {
        @ToJson
        fun toJson(type: NetworkKind): String = type.label

        @FromJson
        fun fromJson(label: String): NetworkKind = NetworkKind.values().firstOrNull { it.label == label } ?: NetworkKind.unknown
    }
}
