package realtime

import io.socket.emitter.Emitter
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Logger

/** socket.io's Manager: reconnect state, backoff and namespaces. */
class ConnectionManager : Emitter() {
    @JvmField
    var reconnecting = false

    @JvmField
    val backoff = Backoff()

    @JvmField
    val namespaces: ConcurrentHashMap<String, ChannelSocket> = ConcurrentHashMap()

    /** Schedules another reconnect attempt unless one is running. */
    fun scheduleReconnect() {
        if (reconnecting) return
        backoff.attempts++
        reconnecting = true
    }

    fun emitEvent(event: String, vararg args: Any?) {
        emit(event, *args)
    }

    /** Refreshes the id of the namespace socket after a reconnect. */
    fun refreshSocket(namespace: String) {
        namespaces[namespace]?.emit("refresh")
    }

    /** socket.io's Backoff: the number of attempts made. */
    class Backoff {
        @JvmField
        var attempts = 0
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger(ConnectionManager::class.java.name)
    }
}
