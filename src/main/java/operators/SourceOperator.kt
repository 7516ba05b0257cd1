package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/** Passes the values of [source] on, hiding what source it is. */
class SourceOperator(private val source: ObservableSource<out Any>, private val kind: Int) : Observable<Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        (source as ObservableSource<Any>).subscribe(observer)
    }
}
