package app.errors

/** Failures of code paths that must not be reached. */
object Failures {
    /** The error to throw for a value no branch handles. */
    @JvmStatic
    fun unexpected(value: Any?): Throwable = IllegalStateException("Unexpected value: $value")
}
