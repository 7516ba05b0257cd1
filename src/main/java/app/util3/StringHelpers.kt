package app.util3

/** kotlin.text's suffix replacement under the name the deep-link router uses. */
object IntParser {
    /** [text] with [suffix] at its end replaced by [replacement]; text without that suffix stays as it is. */
    @JvmStatic
    fun replaceSuffix(text: String, suffix: String, replacement: String): String =
        if (text.endsWith(suffix)) text.substring(0, text.length - suffix.length) + replacement else text
}

/** kotlin.text's blank check and substringBefore under the name the deep-link router uses. */
object StringTrimmer {
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** The part of [text] before the first [delimiter]; the whole text when it holds none. */
    @JvmStatic
    fun firstPart(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
