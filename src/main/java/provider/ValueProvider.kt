package provider

/** Hands out a value on each get(). */
interface ValueProvider {
    fun get(): Any?
}
