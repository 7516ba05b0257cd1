package app.source

/** Identifies a media period in the playback queue an analytics event belongs to. */
class PeriodId(@JvmField val uid: Any?)
