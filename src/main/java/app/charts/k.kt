package app.charts

/** The push-aware list adapter under the short name the analysis list extends. */
typealias k = PushAwareAdapter
