/*
 * Aliases three app.actions types under their own simple names in E9.
 */
package E9

typealias NumberFormatter = app.actions.NumberFormatter
typealias UrlOpener = app.actions.UrlOpener
typealias InstrumentTabs = app.actions.InstrumentTabs
