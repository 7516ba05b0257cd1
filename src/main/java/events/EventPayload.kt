package events

/** An event a library listener received but did not handle. */
class EventPayload
