/*
 * Wraps a source so three callbacks observe its values, error and completion on each subscription.
 */
package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** Calls [onNext], [onError] and [onComplete] as the values of [source] pass. [chain] adds a stage like ModalOperator's. */
class LifecycleOperator(
    private val source: ObservableSource<out Any>,
    private val onNext: Consumer<in Any>,
    private val onError: Consumer<in Throwable>,
    private val onComplete: Action,
) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        // The callbacks are attached anew per subscriber, so two subscribers trigger each callback
        // once per value apiece.
        Observable.wrap(source as ObservableSource<Any>).doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(observer)
    }

    /**
     * A Consumer becomes a side-effect stage; anything else is cast to a Function inside the map,
     * so a wrong type fails when the first value arrives, not when chain is called.
     */
    @Suppress("UNCHECKED_CAST")
    fun chain(next: Any): Observable<Any> =
        if (next is Consumer<*>) doOnNext(next as Consumer<Any>) else map { (next as Function<Any, Any>).apply(it) }
}
