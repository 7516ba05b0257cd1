package tasks

/** socket.io Manager's reconnect timer task: the handler it reports to. */
class ReconnectTask(@JvmField val handler: Any?)
