package de.oblefen.net.depots

/** Screen a depot action was started from; its name is passed on as the source. */
enum class Screen {
    MAIN
}
