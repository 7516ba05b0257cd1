package ra

/** Ktor's HttpMethod under R8's short name: a is the method's name; b is GET, c POST and g HEAD. */
class u_2(@JvmField val a: String) {
    override fun equals(other: Any?): Boolean = other is u_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = a

    companion object {
        @JvmField
        val b: u_2 = u_2("GET")
        @JvmField
        val c: u_2 = u_2("POST")
        @JvmField
        val g: u_2 = u_2("HEAD")
    }
}
