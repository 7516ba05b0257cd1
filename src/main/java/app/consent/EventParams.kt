package app.consent

/** One named field of a measurement event (kind 2 the comment, 3 the category) and its value. */
class EventParams(@JvmField val kind: Int, @JvmField val value: String?, @JvmField val key: String) {
    override fun toString(): String = value.toString()

    companion object {
        @JvmStatic
        fun create(kind: Int, value: String?, key: String): EventParams = EventParams(kind, value, key)
    }
}
