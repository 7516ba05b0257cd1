/*
 * Exposes a top-level function reference that builds a new EInstance per call.
 */
package app.network2

val instance: () -> EInstance = ::EInstance
