package app.callbacks

/** Receives each element of a collection's forEach. */
fun interface ElementCallback {
    fun apply(element: Any?)
}
