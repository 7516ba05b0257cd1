package wiring

/** A provider (javax.inject.Provider) of a wired dependency. */
interface WiredProvider {
    fun get(): Any?
}
