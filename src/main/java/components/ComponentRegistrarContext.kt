package components

import registry.QualifiedKey

/**
 * The Firebase component container a factory reads its dependencies from (Firebase components'
 * ComponentContainer): hands out the component registered under a qualified type.
 */
interface ComponentRegistrarContext {
    /** Every registered component under the key; empty when there is none. */
    fun allOf(key: QualifiedKey): Set<Any?>

    fun get(qualified: Qualified<*>): Any?
}
