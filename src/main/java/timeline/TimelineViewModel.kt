package timeline

import app.analysis2.AnalysisOverviewViewModel

/** The analyses overview's view model. */
typealias TimelineViewModel = AnalysisOverviewViewModel
