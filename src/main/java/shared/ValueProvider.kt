package shared

/** A provider (javax.inject.Provider). */
interface ValueProvider {
    fun get(): Any?
}
