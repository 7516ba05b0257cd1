/*
 * Wraps any ObservableSource as Observable<Any>, widening its element type by an unchecked cast.
 */
package app.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** Adapts sources to observables. */
object Streams {
    @Suppress("UNCHECKED_CAST")
    fun adapt(source: ObservableSource<out Any>): Observable<Any> = Observable.wrap(source as ObservableSource<Any>)
}
