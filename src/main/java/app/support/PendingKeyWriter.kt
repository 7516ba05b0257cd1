package app.support

import app.keys.KeyValueMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Keys waiting to be written: the map is marked when it changed, and the scheduled write is
 * cleared when it runs (TaskRunner kind 14).
 */
class PendingKeyWriter(@JvmField val writeTarget: Any, @JvmField val keyScope: Any?) {
    @JvmField val scheduledWrite: Any = AtomicReference<Any?>()
    @JvmField val keyMap: Any = AtomicMarkableReference(KeyValueMap(), false)
}
