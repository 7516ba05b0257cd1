package app.injection

/** Provides an instance. */
interface InstanceProvider {
    fun get(): Any
}
