package ia

/** Ktor Logging's hooks under R8's short name: b response body, c response, d receive, e send. */
class E_2 private constructor(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val b = E_2("ResponseBody")
        @JvmField val c = E_2("Response")
        @JvmField val d = E_2("Receive")
        @JvmField val e = E_2("Send")
    }
}
