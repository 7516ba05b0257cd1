package enumnames

/** Labels of the automatic consent states (1 granted, 2 denied, 3 not asked). */
object ConsentStates {
    @JvmStatic
    fun label(state: Int): String = when (state) {
        1 -> "granted"
        2 -> "denied"
        3 -> "notAsked"
        else -> "unknown"
    }
}
