package app.errors

/** Failures of code paths that must not be reached. */
object Failures {
    /** The error to throw for a value no branch handles. */
    @JvmStatic
    fun unexpected(value: Any?): Throwable = IllegalStateException("Unexpected value: $value")

    /** Throws for a state no branch may reach (a click target of the wrong type). */
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException()
}
