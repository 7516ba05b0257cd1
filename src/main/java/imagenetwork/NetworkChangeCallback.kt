package imagenetwork

import android.net.ConnectivityManager
import android.net.Network
import app.core2.TypedHolder

/** Coil's network callback: reports each network gained or lost to the holder's connectivity state. */
class NetworkChangeCallback(private val holder: TypedHolder, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        TypedHolder.refreshInternetState(holder, network, true)
    }

    override fun onLost(network: Network) {
        TypedHolder.refreshInternetState(holder, network, false)
    }
}
