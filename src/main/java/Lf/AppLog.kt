/*
 * AppLog in package Lf is an alias of logging.AppLog.
 */
package Lf

typealias AppLog = logging.AppLog
