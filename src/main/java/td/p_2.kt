package td

/** The receivers registered with a source (R8 name p_2); [c] is their list. */
class p_2 {
    @JvmField
    val c: Any = ArrayList<o_2>()
}
