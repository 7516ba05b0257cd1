package local

import entity.EventEntity
import eventdomain.EventDomain

/** Turns a logged event into the row the event table stores; enums are stored by their value. */
class EventMapper {
    fun toEntity(event: EventDomain): EventEntity = EventEntity(
        event.localId,
        event.uuid,
        event.visitorId,
        event.companyId,
        event.sessionId,
        event.deviceId,
        event.eventType?.value,
        event.timestamp,
        event.resultCode,
        event.adUnitId,
        event.adViewId,
        // Read back with split(", ").
        event.targetKeywords?.joinToString(", "),
        event.isAutorefresh,
        event.autorefreshTime,
        event.isRefresh,
        event.sizes,
        event.adType?.value,
        event.adSubtype?.value,
        event.apiType?.value,
        event.errorMessage,
        event.screenName
    )
}
