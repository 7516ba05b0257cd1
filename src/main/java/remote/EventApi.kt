package remote

import app.tracking.EventPayload

/** The event API the logger sends its stored events to, one batch per call. */
interface EventApi {
    suspend fun sendEvents(events: List<EventPayload>)
}
