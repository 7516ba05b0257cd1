package serial

/** Formats a list of processed events as text. */
fun interface Formatter {
    fun format(list: List<*>): String
}
