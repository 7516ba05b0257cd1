package realtime

/** The reconnect attempt of a connection manager. */
class ReconnectHandler(@JvmField val manager: ConnectionManager)
