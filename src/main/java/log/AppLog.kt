/*
 * Makes logging's AppLog facade available under the log package too.
 */
package log

typealias AppLog = logging.AppLog
