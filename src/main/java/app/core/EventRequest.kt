/*
 * Holds the event list; toString labels it Request rather than EventRequest.
 */
package app.core

data class EventRequest(
    val events: List<*>,
) {
    override fun toString(): String = "Request(events=$events)"
}
