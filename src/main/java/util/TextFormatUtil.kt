/*
 * Makes app.actions.NumberFormatter reachable under the util package name.
 */
package util

typealias TextFormatUtil = app.actions.NumberFormatter
