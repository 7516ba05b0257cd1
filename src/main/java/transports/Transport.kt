package transports

import io.socket.emitter.Emitter

/** engine.io's Transport: ready state (1 opening, 2 open, 3 closed) and writability. */
open class Transport : Emitter() {
    @JvmField
    var readyState = 0

    @JvmField
    var writable = false
}
