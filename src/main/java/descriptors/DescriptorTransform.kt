package descriptors

/** Turns a JVM type name into its descriptor part: one-letter primitives stay, classes become "L<name>;". */
class DescriptorTransform private constructor() : (String) -> CharSequence {
    override fun invoke(type: String): CharSequence = if (type.length > 1) "L$type;" else type

    companion object {
        @JvmField
        val INSTANCE = DescriptorTransform()
    }
}
