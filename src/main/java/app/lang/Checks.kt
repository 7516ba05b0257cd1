package app.lang

/** Checks of the merged function objects' results. */
object Checks {
    /** Whether a function object's result is true (a Boolean true; anything else is false). */
    @JvmStatic
    fun isTrue(value: Any?): Boolean = value == true
}
