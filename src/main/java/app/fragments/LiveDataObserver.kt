/*
 * Names commodity's LiveData observer wrapper for this package.
 */
package app.fragments

typealias LiveDataObserver<T> = commodity.LiveDataObserverWrapper<T>
