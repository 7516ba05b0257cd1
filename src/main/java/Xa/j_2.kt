/*
 * Runs onNext, onError or onComplete on each signal from source, then passes it on. Each
 * subscription goes through an inner ObservableDoOnEach.
 */
package Xa

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach

/** RxJava's ObservableDoOnEach under R8's short name: onNext, onError and onComplete peek at each signal. */
@Suppress("UNCHECKED_CAST")
class j_2(source: ObservableSource<*>, onNext: Consumer<*>, onError: Consumer<*>, onComplete: Action) : Observable<Any>() {

    /**
     * The after-terminate step is the no-op EMPTY_ACTION.
     */
    private val inner = ObservableDoOnEach(
        source as ObservableSource<Any>,
        onNext as Consumer<in Any>,
        onError as Consumer<in Throwable>,
        onComplete,
        Functions.EMPTY_ACTION
    )

    override fun subscribeActual(observer: Observer<in Any>) {
        // Each observer subscribes to source on its own, so the callbacks run once per observer.
        inner.subscribe(observer)
    }
}
