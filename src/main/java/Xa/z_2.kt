package Xa

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.observables.ConnectableObservable

/** RxJava's ObservableRefCount (refCount()) under R8's short name: connects with the first observer, disconnects after the last. */
@Suppress("UNCHECKED_CAST")
class z_2(source: ConnectableObservable<*>) : Observable<Any>() {

    private val inner = ObservableRefCount(source as ConnectableObservable<Any>)

    override fun subscribeActual(observer: Observer<in Any>) {
        inner.subscribe(observer)
    }
}
