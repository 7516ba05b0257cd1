package analytics

/** The measurement system of a session, under the name the main activity uses. */
typealias SessionType = app.consent.AnalyticsProvider
