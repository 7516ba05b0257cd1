/*
 * Lets app.logging code use the logging package's AppLog under this name.
 */
package app.logging

typealias AppLog = logging.AppLog
