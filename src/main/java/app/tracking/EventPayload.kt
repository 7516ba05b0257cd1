package app.tracking

import kotlinx.serialization.Serializable

/** One event as the event API takes it: its type, uuid, data and formatted timestamp. */
@Serializable
data class EventPayload(
    val eventType: String,
    val uuid: String,
    val data: EventDataNetwork,
    val timestamp: String
)
