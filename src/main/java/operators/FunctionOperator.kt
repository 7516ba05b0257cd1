package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Kind 0 maps each value with [fn]; kind 1 keeps the values [fn] accepts when it is a predicate, else maps them. */
class FunctionOperator(private val source: ObservableSource<out Any>, private val fn: Any, private val kind: Int) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        val upstream = Observable.wrap(source as ObservableSource<Any>)
        val result = if (kind == 1 && fn is Predicate<*>) {
            upstream.filter(fn as Predicate<Any>)
        } else {
            upstream.map<Any> { (fn as Function<Any, Any>).apply(it) }
        }
        result.subscribe(observer)
    }
}
