package injection

/** A provider (javax.inject.Provider). */
interface InstanceSource {
    fun get(): Any?
}
