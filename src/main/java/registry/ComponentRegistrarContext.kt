package registry

/** Firebase components' ComponentContainer under the second package the code uses. */
typealias ComponentRegistrarContext = components.ComponentRegistrarContext
