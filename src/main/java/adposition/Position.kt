package adposition

/** Open Measurement's ad position; written into JSON by its lower-case name. */
enum class Position(private val value: String) {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    POSTROLL("postroll"),
    STANDALONE("standalone");

    override fun toString(): String = value
}
