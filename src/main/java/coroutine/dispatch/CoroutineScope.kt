/*
 * Names kotlinx.coroutines' CoroutineScope within this package for local use.
 */
package coroutine.dispatch

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
