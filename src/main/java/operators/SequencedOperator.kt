package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/** Maps each value to an inner source and emits their values one source after another. */
class SequencedOperator(private val source: ObservableSource<out Any>, private val mapper: Function<in Any, out Any>) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        Observable.wrap(source as ObservableSource<Any>).concatMap { mapper.apply(it) as ObservableSource<Any> }.subscribe(observer)
    }
}
