package di

/** Provides an instance on each call. */
interface Provider {
    fun get(): Any
}
