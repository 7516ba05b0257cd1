package ea

/** Ktor's client hooks under R8's short name: b/c send and response phases, e request, f response body. */
class h_2 private constructor(@JvmField val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val b = h_2("Send")
        @JvmField val c = h_2("SendAfter")
        @JvmField val e = h_2("TransformRequestBody")
        @JvmField val f = h_2("TransformResponseBody")
    }
}
