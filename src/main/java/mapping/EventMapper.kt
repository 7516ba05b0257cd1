package mapping

import entities.EventEntity
import eventdomain.EventDomain

/** Turns a logged ad event into the row the event table stores. */
interface EventMapper {
    fun toEntity(event: EventDomain): EventEntity
}
