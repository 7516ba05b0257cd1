/*
 * Keeps a socket.io websocket to the realtime push server open while MainActivity is in front, and
 * drops it 5000 ms after the app moves away. Resuming MainActivity calls setupSocket. That call
 * cancels any pending teardown and, when needed, has bindSocket build the socket from connection
 * options in remote config and an hourly hashed token, register four connection listeners and
 * connect. The listeners track connectPending and discard the socket on error or timeout, so the
 * next resume builds a new one. Each pause schedules unbindSocket on a Timer.
 */
package de.oblefen.net.push.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.actions.PrefsStore
import app.actions.RemoteConfigSetup
import crypto.hash
import de.oblefen.net.push.data.model.ConnectionOptions
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.MutableStateFlow
import de.oblefen.net.ui.activity.MainActivity
import java.net.URISyntaxException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class MdsngSocketConnectionUtil(
    private val preferencesUtil: PrefsStore,
    private val firebaseUtil: RemoteConfigSetup
    ) : Application.ActivityLifecycleCallbacks {

    private val socketFlow = MutableStateFlow<Socket?>(null)
    private var socket: Socket? = null
    private var connectionOptionsValue: ConnectionOptions? = null

    /**
     * Set by the connecting event and cleared by connect, error or timeout. While it is true,
     * setupSocket does not rebuild.
     */
    private var connectPending = false

    private var cancellationTimer: Timer? = null

    /**
     * This is the mutable flow itself, so holders can also write to it. bindSocket sets it on
     * every run that has a socket.
     */
    val socketStateFlow: MutableStateFlow<Socket?>
        get() = socketFlow

    @Synchronized
    @Throws(URISyntaxException::class)
    private fun bindSocket() {
        // A socket is built only when none exists and the realtime preference is on. The
        // preference counts as on when it has never been set.
        if (socket == null && preferencesUtil.getBoolean(
                "pref_key_general_realtime",
                true
            )
        ) {
            Log.i("RtPush", "Setting up socket connection for MDSNG realtime pushes (connect).")

            val plainToken = unhashedToken

            val encodedToken: String
            // If hashing or encoding fails, the method returns without a socket, and the next
            // resume tries again.
            try {
                val hashedToken = hash(plainToken)
                encodedToken = URLEncoder.encode(hashedToken, "UTF-8")
            } catch (t: Throwable) {
                Log.e("RtPush", null, t)
                return
            }

            try {
                connectionOptions.validate()
            } catch (iae: IllegalArgumentException) {
                Log.w("RtPush", iae)
                return
            }

            // The query holds the fixed stream name and the hashed token. The token changes each
            // UTC hour, but a built socket keeps the token of the hour it was made in, including
            // when it reconnects.
            val opts = IO.Options().apply {
                forceNew = false
                reconnection = true
                transports = arrayOf("websocket")
                query =
                    "stream=" + connectionOptions.stream + "&token=" + encodedToken
            }

            val s = SOCKET_CONNECTION_PROTOCOL + connectionOptions.serverUri + ":" + connectionOptions.serverPort

            val socket = IO.socket(s, opts)
            this@MdsngSocketConnectionUtil.socket = socket
            socket.on(
                "connect",
                connectListener
            )
            socket.on(
                "connect_error",
                connectErrorListener
            )
            socket.on(
                "connect_timeout",
                connectTimeoutListener
            )
            socket.on(
                "connecting",
                connectingListener
            )
        }
        // This also runs for an existing socket, which is republished to the flow and connected
        // again if it is not connected.
        if (this@MdsngSocketConnectionUtil.socket != null) {
            socketFlow.value = this@MdsngSocketConnectionUtil.socket

            if (!this@MdsngSocketConnectionUtil.socket!!.connected()) {
                this@MdsngSocketConnectionUtil.socket!!.connect()
            }
        }
    }

    private val connectListener = Emitter.Listener {
        connectPending = false
    }

    /**
     * Error and timeout tear the socket down so that setupSocket builds a new one instead of
     * waiting on this one.
     */
    private val connectErrorListener = Emitter.Listener {
        connectPending = false
        unbindSocket()
        socket = null
    }

    private val connectTimeoutListener = Emitter.Listener {
        connectPending = false
        unbindSocket()
        socket = null
    }

    private val connectingListener = Emitter.Listener {
        connectPending = true
    }

    private val unhashedToken: String
        get() {
            // Formats the current hour in UTC as ten digits of year, month, day and hour. The
            // token is therefore the same in every time zone and changes each hour.
            val dateFormat = SimpleDateFormat(
                "yyyyMMddHH",
                Locale.US
            )
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date()
            return "TOKEN_SALT_PLACEHOLDER_" + dateFormat.format(date)
        }

    val connectionOptions: ConnectionOptions
        get() {
            // Built on first access and then cached. The remote config values are not read again
            // for the life of this object.
            if (connectionOptionsValue == null) {
                connectionOptionsValue = ConnectionOptions(
                    firebaseUtil.remoteConfig.g("mdsng_socket_server_uri"),
                    firebaseUtil.remoteConfig.g("mdsng_socket_server_port"),
                    stream = "protocolbuffers"
                )

            }
            return connectionOptionsValue!!
        }

    private fun setupSocket() {
        // Cancelling first keeps the socket when MainActivity resumes within 5000 ms of a pause.
        cancellationTimer?.cancel()

        // Rebuild only when there is no socket, or when it is not connected and no connect attempt is
        // pending.
        val currentSocket = socket
        if (currentSocket == null || (!currentSocket.connected() && !connectPending)) {
            try {
                bindSocket()
            } catch (t: URISyntaxException) {
                Log.e("RtPush", null, t)
            }
        }
    }

    @Synchronized
    private fun unbindSocket() {
        // The listeners are removed before disconnecting, so the discarded socket no longer
        // changes connectPending.
        if (socket != null) {
            if (socket!!.connected()) {
                Log.i(
                    "RtPush",
                    "Tearing down socket connection for MDSNG realtime pushes (disconnect)."
                )
            }

            socket!!.off(
                "connect",
                connectListener
            )
            socket!!.off(
                "connect_error",
                connectErrorListener
            )
            socket!!.off(
                "connect_timeout",
                connectTimeoutListener
            )
            socket!!.off(
                "connecting",
                connectingListener
            )
            socket!!.disconnect()
        }
        socket = null
    }

    /**
     * Every pause schedules a teardown. Only a MainActivity resume cancels it, so moving to
     * another activity drops the socket after 5000 ms.
     */
    override fun onActivityPaused(p0: Activity) {
        cancellationTimer?.cancel()
        // Each pause makes a new Timer and cancels the old one, so at most one teardown is
        // waiting. unbindSocket then runs on the timer's thread while holding the object lock.
        cancellationTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    unbindSocket()
                }
            }, 5000)
        }
    }

    private fun setupConnectionStrings() {
    }

    companion object {
        const val SOCKET_CONNECTION_PROTOCOL = "https://"
    }

    override fun onActivityResumed(activity: Activity) {

        if (activity is MainActivity) {

            setupSocket()
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}
    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
    override fun onActivityStopped(p0: Activity) {}
    override fun onActivityStarted(p0: Activity) {}
    override fun onActivityDestroyed(p0: Activity) {}
}
