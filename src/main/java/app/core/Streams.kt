package app.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** Adapts sources to observables. */
object Streams {
    fun adapt(source: ObservableSource<Any>): Observable<Any> = Observable.wrap(source)
}
