package util

/** The string reader under the name the depot order view model uses. */
typealias ResourcesUtil = app.actions.ResourceReader
