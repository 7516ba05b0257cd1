package td

/** One registered receiver [a] and the extra value [b] it is told with (R8 name o_2). */
class o_2(@JvmField val a: Receiver, @JvmField val b: Any?) {
    /** Told a value with the extra it registered. */
    fun interface Receiver {
        fun v(value: Any?, extra: Any?)
    }
}
