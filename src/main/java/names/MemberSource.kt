package names

/** A dotted class name read from a package part (kotlin-reflect's FqName): its package and its last segment. */
class MemberSource(text: String) {
    @JvmField
    val name: UnsafeName = UnsafeName(text)

    /** Everything before the last dot; the root package for a name without one. */
    fun packageName(): QualifiedName = QualifiedName(name.text.substringBeforeLast('.', ""))

    override fun toString(): String = name.text
}
