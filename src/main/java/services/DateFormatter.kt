/*
 * Exposes app.actions.DateFormatter under the services package name.
 */
package services

typealias DateFormatter = app.actions.DateFormatter
