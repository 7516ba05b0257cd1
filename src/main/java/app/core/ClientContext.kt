package app.core

/** The client's context that goes with each configuration. */
interface ClientContext
