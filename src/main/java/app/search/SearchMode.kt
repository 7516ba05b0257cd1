package app.search

/**
 * What a search screen was opened for. The notice modes search for a price notice: they show no
 * history and list shares only; a screen opened without a mode searches everything.
 */
enum class SearchMode {
    NOTICE,
    DSP_SEARCH_NOTICE,
}

/** The mode a search screen is opened with (SearchMode). */
typealias SearchConfig = SearchMode
