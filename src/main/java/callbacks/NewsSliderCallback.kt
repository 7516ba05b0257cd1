package callbacks

/** The screen that hosts the news slider; the slider row tracks its screen through it (app.base.TrackedSecureFragment). */
typealias NewsSliderCallback = app.base.TrackedSecureFragment
