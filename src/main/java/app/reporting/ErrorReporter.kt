package app.reporting

/** Joins the text of its parts. */
object ErrorReporter {
    fun join(vararg parts: Any?): String = parts.joinToString("")
}
