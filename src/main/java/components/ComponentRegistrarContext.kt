package components

/** Firebase components' ComponentContainer: hands out the component registered under a qualified type. */
interface ComponentRegistrarContext {
    fun get(qualified: Qualified<*>): Any?
}
