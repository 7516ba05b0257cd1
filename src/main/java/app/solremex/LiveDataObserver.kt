/*
 * Another name for commodity.LiveDataObserverWrapper that keeps its type parameter.
 */
package app.solremex

typealias LiveDataObserver<T> = commodity.LiveDataObserverWrapper<T>
