package names

/** A dotted name (kotlin-reflect's FqName); unsafe is the unchecked form. */
class QualifiedName(text: String) {
    @JvmField
    val unsafe: UnsafeName = UnsafeName(text)

    /** The name without its last segment; the root for a single segment. */
    fun parent(): QualifiedName = QualifiedName(unsafe.text.substringBeforeLast('.', ""))

    override fun toString(): String = unsafe.text
}
