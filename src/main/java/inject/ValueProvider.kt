package inject

/** Provides a value. */
fun interface ValueProvider {
    fun get(): Any?
}
