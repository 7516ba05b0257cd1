/*
 * Models a network snapshot as an online flag plus a network kind, with value equality over both
 * fields and a readable text form for logging.
 */
package app.network

import consent.NetworkKind

class NetworkState(val isOnline: Boolean, val networkType: NetworkKind) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.network.NetworkState) return false

        if (isOnline != other.isOnline) return false
        if (networkType != other.networkType) return false

        return true
    }

    override fun hashCode(): Int {
        // Online counts as 1 and offline as 0, then the label's hash is mixed in with the usual
        // multiplier of 31; online gives 31 plus the label hash.
        var result = if (isOnline) 1 else 0
        result = 31 * result + networkType.label.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(isOnline=$isOnline, networkType=$networkType)"
    }

}
