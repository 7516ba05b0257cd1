package app.analytics

/** A playback analytics event of the given kind, sent through AnalyticsDispatcher.sendEvent. */
class AnalyticsEvent(@JvmField val kind: Int)
