package app.control

/** Condition checks of the merged function objects. */
object Conditions {
    @JvmStatic
    fun holds(condition: Boolean): Boolean = condition
}
