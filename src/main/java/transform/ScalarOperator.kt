package transform

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each value to an inner source with [mapper] and emits the inner sources' values one source after another.
 * Kind 3 starts from the constant [source] value; other kinds from the values of the source it holds.
 */
class ScalarOperator(private val kind: Int, private val source: Any, private val mapper: Function<in Any, out Any>) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        val upstream: Observable<Any> = if (kind == 3) Observable.just(source) else Observable.wrap(source as ObservableSource<Any>)
        upstream.concatMap { mapper.apply(it) as ObservableSource<Any> }.subscribe(observer)
    }
}
