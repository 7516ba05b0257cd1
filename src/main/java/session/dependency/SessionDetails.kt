/*
 * Immutable value holding a session identifier; equality compares the identifier.
 */
package session.dependency

data class SessionDetails(val sessionId: String)
