package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.support.SupportUtils
import connectivity.ConnectivityListener
import connectivity.DisconnectedState
import net.dorraro.ConnectedState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Watches the default network while [listeners] is not empty and hands each change to them on the
 * main thread. Callers change [listeners] and then call [refresh].
 */
class ConnectivityProvider : KoinComponent {
    val listeners: MutableSet<ConnectivityListener> = CopyOnWriteArraySet()
    val connectivityManager: Lazy<ConnectivityManager> = lazy {
        get<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private var registered = false
    private val mainHandler = Handler(Looper.getMainLooper())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = post(ConnectedState(capabilities))

        override fun onLost(network: Network) = post(DisconnectedState)
    }

    /** Registers the network callback when the first listener came, unregisters it when the last one left. */
    @Synchronized
    fun refresh() {
        if (listeners.isEmpty() && registered) {
            connectivityManager.value.unregisterNetworkCallback(callback)
            registered = false
        } else if (listeners.isNotEmpty() && !registered) {
            connectivityManager.value.registerDefaultNetworkCallback(callback)
            registered = true
        }
    }

    private fun post(status: SupportUtils) {
        mainHandler.post { listeners.forEach { it.setConnectionStatus(status) } }
    }
}
