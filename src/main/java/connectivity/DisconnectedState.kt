package connectivity

import app.support.SupportUtils

/** The connection state when there is no network. */
object DisconnectedState : SupportUtils() {
    override val isValidated = false

    override fun toString(): String = "Disconnected"
}
