package app.sampling

import app.analytics.AnalyticsDispatcher

/** Reports playback samples to the analytics dispatcher. */
class SampleReporter(@JvmField val analytics: AnalyticsDispatcher)
