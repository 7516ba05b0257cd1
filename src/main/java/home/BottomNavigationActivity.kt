package home

/** The main screen with the bottom navigation, under the name the depot list uses. */
typealias BottomNavigationActivity = app.flow.BaseMainActivity
