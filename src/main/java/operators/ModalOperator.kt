package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Mode 3 moves the values of [source] onto the scheduler [arg]; other modes map them with [arg].
 * [chain] adds a stage: a consumer sees each value, a function maps it.
 */
class ModalOperator(private val source: ObservableSource<out Any>, private val arg: Any, private val mode: Int) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        val upstream = Observable.wrap(source as ObservableSource<Any>)
        val result = if (mode == 3) upstream.observeOn(arg as Scheduler) else upstream.map<Any> { (arg as Function<Any, Any>).apply(it) }
        result.subscribe(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun chain(next: Any): Observable<Any> =
        if (next is Consumer<*>) doOnNext(next as Consumer<Any>) else map { (next as Function<Any, Any>).apply(it) }
}
