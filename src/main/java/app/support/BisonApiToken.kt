package app.support

/** The crypto partner's API token as its token routes answer it; empty strings when absent. */
data class BisonApiToken(
    val token: String = "",
    val expires: String = "",
)
