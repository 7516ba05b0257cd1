package e0

/** A data store's core (R8 name O_2): [h] takes its state updates, [j] opens its storage connection on first use. */
class O_2(@JvmField val h: StateSink, @JvmField val j: Lazy<Any?>) {
    /** Takes the next state of the store. */
    fun interface StateSink {
        fun d(state: Any?)
    }
}
