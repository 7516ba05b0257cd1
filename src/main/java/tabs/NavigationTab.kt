/*
 * Gives the app's navigation tab class a name inside package tabs.
 */
package tabs

typealias NavigationTab = app.navigation.NavigationTab
