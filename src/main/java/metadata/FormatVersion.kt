package metadata

/** A Kotlin metadata version (kotlin-reflect's JvmMetadataVersion). */
class FormatVersion(vararg numbers: Int) {
    @JvmField
    val numbers: IntArray = numbers

    override fun toString(): String = numbers.joinToString(".")
}
