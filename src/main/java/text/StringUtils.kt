package text

object StringUtils {
    /** Puts prefix before a value that has text; null or empty gives null. */
    fun prependPrefix(value: String?, prefix: String): String? =
        if (value.isNullOrEmpty()) null else prefix + value
}
