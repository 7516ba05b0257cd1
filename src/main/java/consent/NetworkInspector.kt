/*
 * Maps the active network's transports to a NetworkKind. It falls back to unknown when there is no
 * connectivity service, no capabilities for the active network, or none of the listed transports.
 */
package consent

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the kind of the active network. */
object NetworkInspector {
    @JvmStatic
    fun networkType(application: Application): NetworkKind {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return NetworkKind.unknown
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkKind.unknown
        // The checks run in order, so a network reporting both Wi-Fi and cellular transports
        // counts as wifi.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkKind.wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkKind.mobile
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkKind.ethernet
            else -> NetworkKind.unknown
        }
    }
}
