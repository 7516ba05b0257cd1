package app.click

/** The shared click listener (kind picks the action) under the name the Bison login screen uses. */
typealias FragmentClickListener = ClickDispatcher
