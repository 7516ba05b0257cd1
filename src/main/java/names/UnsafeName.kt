package names

/** kotlin-reflect's FqNameUnsafe: the text of a dotted name; the root is empty. */
class UnsafeName(@JvmField val text: String) {
    fun isRoot(): Boolean = text.isEmpty()

    override fun toString(): String = text
}
