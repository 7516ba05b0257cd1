package app.view

/** The window insets an insets listener gets and returns. */
typealias Insets = WindowInsetsSnapshot
