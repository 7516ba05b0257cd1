/*
 * Second util name for app.actions.ResourceReader, alongside ResourcesUtil.
 */
package util

typealias ResourceProvider = app.actions.ResourceReader
