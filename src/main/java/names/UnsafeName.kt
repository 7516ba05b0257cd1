package names

/** kotlin-reflect's FqNameUnsafe: the text of a dotted name; the root is empty. */
class UnsafeName(@JvmField val text: String) {
    fun isRoot(): Boolean = text.isEmpty()

    /** The last segment of the name. */
    fun shortName(): Identifier = Identifier.create(text.substringAfterLast('.'))

    override fun toString(): String = text
}
