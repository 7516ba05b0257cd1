/*
 * Makes app.actions.DateFormatter usable under the util package name.
 */
package util

typealias DateFormatter = app.actions.DateFormatter
