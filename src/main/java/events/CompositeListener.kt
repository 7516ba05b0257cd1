package events

/** A library listener told about events it ignores. */
interface CompositeListener {
    fun onEventIgnored(payload: EventPayload)
}
