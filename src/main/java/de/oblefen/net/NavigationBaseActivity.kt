package de.oblefen.net

/** The main screen's base activity under the name its fragments use. */
typealias NavigationBaseActivity = app.flow.BaseMainActivity
