/*
 * Gives logging.AppLog a second name in this package; both names denote the same type.
 */
package applog

typealias AppLog = logging.AppLog
