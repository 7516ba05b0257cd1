package app.util

/** The state of a search over candidates: still searching, or found one. */
sealed class SearchState {
    object Searching : SearchState()

    class Found(val value: Any?) : SearchState()

    fun isSearching(): Boolean = this is Searching
}
