package strings

/** String helpers of kotlin-reflect's internals. */
object TextUtil {
    @JvmStatic
    fun replaceChar(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}
