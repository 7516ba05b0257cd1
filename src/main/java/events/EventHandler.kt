package events

/** Receives a value set lazily (AtomicReference.lazySet form). */
interface EventHandler {
    fun setLazy(value: Any?)
}
