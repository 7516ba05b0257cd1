package text

/** Text clean-up for the rendered braces blocks: each line of a block's body is indented. */
object StringCleaner {
    @JvmStatic
    fun cleanup(text: String): String = text.prependIndent("  ")
}
