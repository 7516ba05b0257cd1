package wiring

/** A provider (javax.inject.Provider). */
interface WiredSource {
    fun get(): Any?
}
