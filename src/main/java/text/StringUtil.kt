package text

/** String helpers. */
object StringUtil {
    /** [prefix] + [text] + [suffix]. */
    fun concat(suffix: Char, prefix: String, text: String): String = prefix + text + suffix
}
