package app.flow

/** The main screen's base activity under the name some callers use. */
typealias NavigationBaseActivity = BaseMainActivity
