package connectivity

import app.support.SupportUtils

/** Receives the connection state (ConnectedState or DisconnectedState) from network.ConnectivityProvider. */
interface ConnectivityListener {
    fun setConnectionStatus(status: SupportUtils)
}
