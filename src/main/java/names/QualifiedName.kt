package names

/** A dotted name (kotlin-reflect's FqName); unsafe is the unchecked form. */
class QualifiedName(text: String) {
    @JvmField
    val unsafe: UnsafeName = UnsafeName(text)

    override fun toString(): String = unsafe.text
}
