package app.activity

/** The main screen's base activity under the name some callers use. */
typealias NavigationBaseActivity = app.flow.BaseMainActivity
