package adfactory

/** The overview lists' tab callback (callbacks.Factory) under the name the bond list imports. */
typealias Factory = callbacks.Factory
