/*
 * Wraps a NetworkCapabilities snapshot as a connection state whose equality, hash and text all
 * come from that snapshot, and leaves the inherited font callbacks empty.
 */
package net.dorraro

import android.net.NetworkCapabilities
import app.support.SupportUtils

class ConnectedState(private val capabilities: NetworkCapabilities) : SupportUtils() {
    /**
     * True when the capabilities include NET_CAPABILITY_INTERNET. It is read once at construction,
     * not on each access.
     */
    val isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    // A connection state is never handed a font.
    override fun onTypefaceRetrieved(typeface: android.graphics.Typeface?, fromCache: Boolean) {}

    override fun onFontRequestFailed(reason: Int) {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectedState) return false
        // Two states are equal exactly when their capabilities are equal, which matches hashCode
        // below.
        return capabilities == other.capabilities
    }

    override fun hashCode(): Int {
        return capabilities.hashCode()
    }

    override fun toString(): String {
        return "Connected(capabilities=$capabilities)"
    }
}
