package components

/** Firebase components' ComponentFactory: builds a component from the container. */
interface RequestListener {
    fun get(componentRegistrarContext: ComponentRegistrarContext): Any
}
