package bridge

/** A listener that reaches its [owner]. */
class ListenerBridge(val owner: Any?)
