package transportpriority

/** The transport's event priorities, stored as their ordinal. */
enum class PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        /** The priority stored under the value; an unknown value throws. */
        @JvmStatic
        fun fromValue(value: Int): PriorityCodes = values().getOrNull(value)
            ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
