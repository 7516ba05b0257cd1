package constants

/** An Int annotation argument (kotlin-reflect's IntValue). */
class IntValue(@JvmField val value: Int) {
    override fun toString(): String = value.toString()
}
