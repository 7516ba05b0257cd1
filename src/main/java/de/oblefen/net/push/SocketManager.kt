package de.oblefen.net.push

import android.util.Log
import com.google.gson.Gson
import de.oblefen.net.push.data.model.PushRequestItem
import de.oblefen.net.push.data.model.proto.RtPush
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Manages the whole data flow for quotes transformed to protobuf and
 * receiving those via the socket connection.
 */
class SocketManager : ISocketManager {
    private var job: Job? = null
    internal var socket: Socket? = null

    private val roomManager by lazy { RoomManager() }

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Gson output is reparsed as a JSONObject. A parse failure is reported to the listener, and
     * null is returned.
     */
    private fun convertToJsonObj(obj: Any?): JSONObject? {
        return try {
            JSONObject(Gson().toJson(obj))
        } catch (e: JSONException) {
            rtPushListener?.also { it.onError(e) }
            null
        }
    }

    /**
     * Rejoins every room currently marked unregistered. isReAttach bypasses the connection check,
     * so requests are emitted even before the socket reports connected.
     */
    private fun internalAttach() {
        synchronized(this) {
            try {
                rtPushListener?.onAttach()
                roomManager.getRoomsByRegisteredState(false).forEach {
                    sendRoomRequestObject("join", it, true)
                }
            } catch (t: Throwable) {
                rtPushListener?.onError(t)
            }
        }
    }

    private val isSocketConnected: Boolean
        @Synchronized
        get() {
            return socket?.connected() ?: false
        }

    /**
     * Rooms are marked unregistered locally before the emit, so the next attach rejoins all of
     * them.
     */
    internal fun leaveAll() {
        roomManager.resetAllRoomStates()
        val leaveAllItem = PushRequestItem()
        leaveAllItem.action = "leaveAll"
        socket?.emit("leaveAll", convertToJsonObj(leaveAllItem))
    }

    /**
     * Process request depending on action state of received room
     */
    private fun processRequest(action: String, pushRequestItem: PushRequestItem?) {
        // check push-request-item
        if (pushRequestItem != null) {
            // An unparsable or unknown room id yields null, and the request is dropped.
            val roomState = try {
                roomManager.getRoomState(pushRequestItem.payload?.room?.toLong())
            } catch (e: NumberFormatException) {
                rtPushListener?.onError(e)
                null
            }

            // A join is sent only for an unregistered room, and any other action only for a
            // registered one. This keeps joins and leaves from being repeated.
            if (roomState != null) {
                // get selected room-state
                val processRequest = when (action) {
                    "join" -> !roomState
                    else -> roomState
                }

                // send join request if socket is connected
                if (processRequest && isSocketConnected) {
                    sendRoomRequestObject(action, pushRequestItem, false)
                }
            }
        } else {
            rtPushListener?.onError(IllegalArgumentException("PushRequestItem is null"))
        }
    }

    /**
     * Sends room request object
     */
    @Synchronized
    private fun sendRoomRequestObject(action: String, req: PushRequestItem, isReAttach: Boolean) {
        // check if socket is connected
        if (isReAttach || isSocketConnected) {

            // -1 marks a missing or unparsable room id.
            val roomId: Long = try {
                // try parsing the room id
                req.payload?.room?.toLong() ?: -1
            } catch (nfe: NumberFormatException) {
                rtPushListener?.onError(nfe)
                // fall back to an invalid room-id
                -1
            }

            // This mutates the cached request, so it keeps the last action sent.
            req.action = action

            // send room request to server
            socket?.emit(action, convertToJsonObj(req))

            // check if room-id is valid
            if (roomId != -1L) {
                // Local state follows the emitted action immediately and does not wait for a
                // server reply.
                roomManager.setRoomState(roomId, action == "join")
            } else if (action == "leaveAll") {
                leaveAll()
            }
        }
    }

    @Synchronized
    override fun addInstrument(
        pushIdentifier: String,
        currency: String?,
        multiplier: Double,
        divider: Double
    ) {

        // createRequestItem also stores the room, so later calls take the cached path.
        val pushRequestItem: PushRequestItem? = roomManager.getRequestItem(
            roomManager.getRoomName(pushIdentifier, currency)
        ) ?: roomManager.createRequestItem(
            pushIdentifier, currency, multiplier, divider
        )

        processRequest("join", pushRequestItem)

        Log.d("RtPush", "instrument added:$pushIdentifier - $currency")
    }

    override fun attach() {
        bindSocket()
        // reAttach if socket was available before
        internalAttach()
    }

    /**
     * Any earlier collector is cancelled first. For each non-null socket, the old one is told to
     * leave and its listeners are removed before the swap. Attach then rejoins on the new socket.
     * Null emissions keep the current socket.
     */
    override fun bindSocket(socketFlow: StateFlow<Socket?>) {
        if (job?.isActive == true) {
            job?.cancel()
        } //reset in order to only have one observer
        job = CoroutineScope(ioDispatcher).launch {
            socketFlow.collect {
                if (it != null) {
                    leaveAll()
                    unbindSocket()
                    socket = it
                    attach()
                }
            }
        }
    }

    /**
     * Rooms stay tracked but are marked unregistered. onDetach fires only while still connected.
     */
    override fun detach() {
        if (job?.isActive == true) {
            job?.cancel()
        } //reset in order to only have one observer
        unbindSocket()
        //reset all tracked rooms and notify the server to clean data
        leaveAll()
        // emit only if socket is connected
        if (isSocketConnected) {
            rtPushListener?.onDetach()
        }
    }

    override fun onError(t: Throwable) {
        rtPushListener?.onError(t)
    }

    @Synchronized
    override fun removeInstrument(
        pushIdentifier: String,
        currency: String?,
        multiplier: Double,
        divider: Double
    ) {

        val pushRequestItem: PushRequestItem? = roomManager.getRequestItem(
            roomManager.getRoomName(pushIdentifier, currency)
        )

        // the pushRequestItem should always be available - if not, something went wrong
        if (pushRequestItem != null) {
            processRequest("leave", pushRequestItem)
        }

        Log.d("RtPush", "instrument removed:$pushIdentifier - $currency")
    }

    /**
     * Unlike detach, this forgets all rooms, and only while connected.
     */
    override fun reset() {
        if (isSocketConnected) {
            leaveAll()
            roomManager.reset()
        } else {
            rtPushListener?.onError(IllegalStateException("Socket not connected"))
        }
    }

    override fun setRtPushListener(rtPushListener: IRtPushListener?) {
        this.rtPushListener = rtPushListener
    }

    /**
     * Listeners are held as fields so the same instances can be passed to off() when unbinding.
     */
    private val connectListener = Emitter.Listener { _ ->
        // nothing to do on connect
    }

    private val connectErrorListener = Emitter.Listener { _ ->
        onConnectError(this, arrayOf())
    }

    private val connectTimeoutListener = Emitter.Listener { _ ->
        onConnectTimeout(this, arrayOf())
    }

    private val errorListener = Emitter.Listener { _ ->
        onSocketError(this, arrayOf())
    }

    private val reconnectListener = Emitter.Listener { _ ->
        onReconnect(this, arrayOf())
    }

    private val quoteListener = Emitter.Listener { args ->
        onQuote(this, args)
    }

    /**
     * Unbinding first keeps listeners from being registered twice on the same socket.
     */
    @Throws(URISyntaxException::class)
    private fun bindSocket() {
        // rebind listener
        unbindSocket()

        // some sdk's initialize socket on first call -> keep listener update in mind
        socket?.also { it ->
            it.on("connect", connectListener)
            it.on("connect_error", connectErrorListener)
            it.on("error", errorListener)
            it.on("connect_timeout", connectTimeoutListener)
            it.on("reconnect", reconnectListener)
            // Both "message" and "q" events are handled as quotes.
            it.on("message", quoteListener)
            it.on("q", quoteListener)
        }
    }

    internal fun unbindSocket() {
        socket?.also { it ->
            it.off("connect", connectListener)
            it.off("connect_error", connectErrorListener)
            it.off("error", errorListener)
            it.off("connect_timeout", connectTimeoutListener)
            it.off("message", quoteListener)
            it.off("reconnect", reconnectListener)
            it.off("q", quoteListener)
        }
    }

    private var rtPushListener: IRtPushListener? = null

    companion object {
        private fun onConnectError(
            manager: SocketManager,
            args: Array<Any>?
        ) {
            manager.detach()
        }

        /**
         * Unlike connect errors, this does not call detach, so the job and onDetach are left
         * untouched.
         */
        private fun onSocketError(manager: SocketManager, args: Array<Any>?) {
            manager.unbindSocket()
            manager.leaveAll()
        }

        private fun onConnectTimeout(
            manager: SocketManager,
            args: Array<Any>?
        ) {
            manager.detach()
        }

        /**
         * Rooms are marked unregistered first, so internalAttach rejoins every one of them.
         */
        private fun onReconnect(
            manager: SocketManager,
            args: Array<Any>?
        ) {
            manager.leaveAll()
            manager.internalAttach()
        }

        private fun onQuote(
            manager: SocketManager,
            args: Array<out Any?>?
        ) {
            // This locks the same monitor as the @Synchronized methods, so quote handling never
            // overlaps room changes.
            synchronized(manager) {
                try {

                    // check if rtPushListener is available and data was received
                    if (manager.rtPushListener != null && args != null && args.isNotEmpty()) {
                        // init with no rtPush and invalid room-id
                        var roomId: Long? = Long.MIN_VALUE
                        // Long.MIN_VALUE and null both mean no usable room, and nothing is
                        // delivered for them. The numeric room is replaced by its resolved name,
                        // which is null when the id is unknown.
                        var push: RtPush? = null

                        // loop through all arguments since payload comes as
                        // Array containing multiple ByteArrays
                        for (arg in args) {
                            // check for data type
                            if (arg is ByteArray) {
                                // decode byte-data to protobuf
                                push = RtPush.ADAPTER.decode(arg)

                                // get room-id if available
                                roomId = push.room?.toLong()
                            }
                            // proceed if protobuf was decoded and room id is valid
                            if (arg is ByteArray && push != null && roomId != null && roomId != Long.MIN_VALUE) {

                                // resolve room-name by room-id
                                push.room = manager.roomManager.resolveRoomId(roomId)

                                // call rtPush-Listener for implementation
                                manager.rtPushListener?.onRtPush(push)

                                Log.d("RtPush", "received: $push")
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Decode and listener exceptions are reported here and are not rethrown on the
                    // socket thread.
                    manager.rtPushListener?.onError(t)
                }
            }
        }
    }
}
