package app.consent

/**
 * The value a measurement event keeps for one named field (kind 2 the comment, 3 the category):
 * the events are serialized with these fields as plain strings.
 */
object EventParams {
    @JvmStatic
    fun create(kind: Int, value: String?, key: String): String? = value
}
