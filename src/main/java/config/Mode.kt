package config

/** How a configured source is used; NONE when no mode is given. */
enum class Mode {
    NONE,
}
