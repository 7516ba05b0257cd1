package ia

/**
 * Ktor's Logging configuration under R8's short name: [c] the logger (null: the default one),
 * [e] the level, [a] and [b] the filters and the sanitized headers, [d] the format.
 */
class i_2 {
    @JvmField var c: Any? = null
    @JvmField var e: k_2 = k_2(true, true, false)
    @JvmField val a: MutableList<Any> = ArrayList()
    @JvmField val b: MutableList<Any> = ArrayList()
    @JvmField var d: j_2 = j_2.Default
}
