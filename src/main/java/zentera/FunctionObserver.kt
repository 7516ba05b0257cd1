/*
 * Gives the LiveData observer wrapper a second name in this package.
 */
package zentera

typealias FunctionObserver<T> = commodity.LiveDataObserverWrapper<T>
