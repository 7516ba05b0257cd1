/*
 * Gives the app's PrefsStore the name the managers package uses.
 */
package managers

typealias PreferenceStore = app.actions.PrefsStore
