/*
 * PrefsStore and PreferenceStore alias one store type, and DateFormatter aliases a formatter.
 */
package E9

typealias PrefsStore = app.actions.PrefsStore
typealias PreferenceStore = app.actions.PrefsStore
typealias DateFormatter = app.actions.DateFormatter
