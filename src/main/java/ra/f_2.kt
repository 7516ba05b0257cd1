package ra

/** A content type that matches another one (m). */
open class f_2(@JvmField val type: String) {
    /** Whether this content type matches other (the same type, or a wildcard). */
    fun m(other: f_2): Boolean = type == "*/*" || other.type == "*/*" || type.equals(other.type, ignoreCase = true)
}
