package formatting

/** Whether links in rendered text are made clickable. */
interface LinkSettings {
    fun linksEnabled(): Boolean
}
