package compat

/** A provider (javax.inject.Provider's get) under the name the merged adapter implements. */
interface ComponentCallback {
    fun get(): Any
}
