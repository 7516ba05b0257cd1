package coroutine.dispatch

/** kotlinx.coroutines' hexAddress: the identity hash of an object in hex, as toString prints it. */
internal fun Any.objectAddress(): String = Integer.toHexString(System.identityHashCode(this))
