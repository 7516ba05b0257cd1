package packets

/** An engine.io packet: its type and data. */
class Packet(@JvmField val type: String, @JvmField val data: Any? = null)
