package names

/** kotlin-reflect's FqNameUnsafe: the text of a dotted name; the root is empty. */
class UnsafeName(@JvmField val text: String) {
    fun isRoot(): Boolean = text.isEmpty()

    /** Whether every segment is an identifier (no special name such as <anonymous>). */
    fun isSafe(): Boolean = text.split('.').none { it.startsWith("<") }

    fun toSafe(): QualifiedName = QualifiedName(text)

    /** The last segment of the name. */
    fun shortName(): Identifier = Identifier.create(text.substringAfterLast('.'))

    override fun toString(): String = text
}
