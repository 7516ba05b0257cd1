package maps

/** A map key that compares its [content] without regard to case. */
class CaseInsensitiveKey(@JvmField val content: String) {
    private val hash = content.lowercase().hashCode()

    override fun equals(other: Any?): Boolean = other is CaseInsensitiveKey && other.content.equals(content, ignoreCase = true)

    override fun hashCode(): Int = hash

    override fun toString(): String = content
}
