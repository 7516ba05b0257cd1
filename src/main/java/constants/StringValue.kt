package constants

/** A String annotation argument (kotlin-reflect's StringValue). */
class StringValue(@JvmField val value: String) {
    override fun toString(): String = "\"$value\""
}
