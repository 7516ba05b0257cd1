package timeline

import app.analysis2.AnalysisOverviewFragment

/** The analyses overview, whose rows ask for the page before a date (MultiAdapter kind 23). */
typealias TimelineFragment = AnalysisOverviewFragment

/** The analyses tab's filter, which the next page is fetched for. */
val TimelineFragment.instrumentId: String get() = tabFilter
