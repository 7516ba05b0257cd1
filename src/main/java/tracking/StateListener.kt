package tracking

/** Told each new state. */
fun interface StateListener {
    fun onStateChanged(state: Any?)
}
