package components

import registry.QualifiedKey

/** Firebase components' ComponentContainer: hands out the component registered under a qualified type. */
interface ComponentRegistrarContext {
    fun get(qualified: Qualified<*>): Any?

    /** Every registered component under the key; empty when there is none. */
    fun allOf(key: QualifiedKey): Set<Any?>
}
