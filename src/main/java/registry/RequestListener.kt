package registry

import components.ComponentRegistrarContext

/** A component factory of the Firebase component registry: builds one component from the container. */
fun interface RequestListener {
    fun createComponent(container: ComponentRegistrarContext): Any?
}
