package app.core2

/** The connection whose load a suspended call keeps across suspension. */
interface ClientConnection
