package helpers

/** A provider (javax.inject.Provider). */
interface DeferredProvider {
    fun get(): Any?
}
