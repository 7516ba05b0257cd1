package app.view

/** The window insets handed to an insets listener. */
typealias Insets = androidx.core.view.WindowInsetsCompat
