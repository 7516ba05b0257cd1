/*
 * Makes the actions package's DateFormatter usable from tools under that name.
 */
package tools

typealias DateFormatter = app.actions.DateFormatter
