package realtime

import io.socket.emitter.Emitter

/** A socket.io namespace socket held by the connection manager. */
class ChannelSocket(@JvmField val namespace: String) : Emitter()
