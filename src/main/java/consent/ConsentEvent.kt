package consent

/** The measurement event a consent record is written for. */
typealias ConsentEvent = app.consent.TrackingEvent
