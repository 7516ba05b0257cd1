/*
 * Gives the commodity observer wrapper a shorter name inside the loading package.
 */
package app.loading

typealias LiveDataObserver<T> = commodity.LiveDataObserverWrapper<T>
