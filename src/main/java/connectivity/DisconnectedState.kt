package connectivity

import app.support.SupportUtils

/** The connection state when there is no network. */
object DisconnectedState : SupportUtils() {
    val isValidated = false

    // A connection state is never handed a font.
    override fun onTypefaceRetrieved(typeface: android.graphics.Typeface?, fromCache: Boolean) {}

    override fun onFontRequestFailed(reason: Int) {}

    override fun toString(): String = "Disconnected"
}
