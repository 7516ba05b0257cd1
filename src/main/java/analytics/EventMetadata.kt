/*
 * Immutable value holding a session id, a Long timestamp and a map of extra keys of any type.
 */
package analytics

data class EventMetadata(
        val sessionId: String,
        val timestamp: Long,
        val additionalCustomKeys: Map<*, *>
)
