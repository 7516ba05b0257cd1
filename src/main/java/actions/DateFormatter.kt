/*
 * Lets code in package actions use app.actions.DateFormatter by this name.
 */
package actions

typealias DateFormatter = app.actions.DateFormatter
