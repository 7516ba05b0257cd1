package playback

/** Told a playback state. */
fun interface StateCallback {
    fun onState(state: Any?)
}
