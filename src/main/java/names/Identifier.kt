/*
 * Wraps a name's text and a special flag; special insists on a leading '<', and create chooses the
 * kind from that prefix.
 */
package names

/** kotlin-reflect's Name: an identifier, or a special name in angle brackets. */
class Identifier private constructor(private val name: String, @JvmField val isSpecial: Boolean) : Comparable<Identifier> {
    fun asString(): String = name

    fun getIdentifier(): String {
        // asString serves both kinds, but this accessor refuses special names.
        if (isSpecial) throw IllegalStateException("not identifier: $this")
        return name
    }

    /**
     * Compares text only, so identifier("<init>") and special("<init>") compare as 0 yet are not
     * equal.
     */
    override fun compareTo(other: Identifier): Int = name.compareTo(other.name)

    override fun equals(other: Any?): Boolean = other is Identifier && other.name == name && other.isSpecial == isSpecial

    /**
     * Adds 1 for special names, matching equals, which also checks the flag.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + if (isSpecial) 1 else 0

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun identifier(name: String): Identifier = Identifier(name, false)

        @JvmStatic
        fun special(name: String): Identifier {
            if (!name.startsWith("<")) throw IllegalArgumentException("special name must start with '<': $name")
            return Identifier(name, true)
        }

        /** A special name for text in angle brackets, an identifier otherwise. */
        @JvmStatic
        fun create(name: String): Identifier = if (name.startsWith("<")) special(name) else identifier(name)

        /**
         * Always gives a plain identifier, even for text starting with '<', unlike create.
         */
        @JvmStatic
        fun of(name: String): Identifier = identifier(name)

        /**
         * Rejects empty text, a leading '<' and any '.', '/' or '\': "a.b" gives false, "ab" true.
         */
        @JvmStatic
        fun isValidIdentifier(name: String): Boolean =
            name.isNotEmpty() && !name.startsWith("<") && name.none { it == '.' || it == '/' || it == '\\' }
    }
}
