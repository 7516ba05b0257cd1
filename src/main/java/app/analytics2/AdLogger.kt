package app.analytics2

import eventdomain.EventDomain

/** Stores the ad events (creation, request, response) for the event API. */
interface AdLogger {
    fun logImpression(event: EventDomain)

    /** Stores [event] and schedules sending it. */
    suspend fun logEvent(event: EventDomain)
}
