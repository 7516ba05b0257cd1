package app.display

/** How something is displayed. */
enum class DisplayMode {
    NONE,
}
