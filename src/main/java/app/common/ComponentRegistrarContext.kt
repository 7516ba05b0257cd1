package app.common

/** The Firebase component container under the name the integration callbacks import. */
typealias ComponentRegistrarContext = components.ComponentRegistrarContext
