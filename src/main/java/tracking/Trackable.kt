package tracking

/** A screen that is tracked (app.base.ScreenTrackable). */
typealias Trackable = app.base.ScreenTrackable
