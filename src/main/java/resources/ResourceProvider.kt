/*
 * Exposes app.actions.ResourceReader under the resources package name.
 */
package resources

typealias ResourceProvider = app.actions.ResourceReader
