package app.charts

/** The facts list presenter under the name SimplePushAdapter builds it by (same constructor: activity, lifecycle, list). */
typealias SimpleListAdapter = FactsAdapter
