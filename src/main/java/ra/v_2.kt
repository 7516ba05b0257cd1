package ra

/** Ktor's HttpProtocolVersion under the short name: a the protocol, b and c its major and minor version; e is HTTP/1.1. */
class v_2(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Int) {

    override fun toString(): String = "$a/$b.$c"

    companion object {
        @JvmField
        val e: v_2 = v_2("HTTP", 1, 1)
    }
}
