package Xa

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava's lifecycle peek operator under R8's short name, mode selecting the hook:
 * 1 calls fn (a Consumer) on subscribe (doOnSubscribe), 0 runs fn (an Action) on dispose (doOnDispose).
 * d is subscribeOn.
 */
class h_2(private val source: ObservableSource<*>, private val fn: Any?, private val mode: Int) : Observable<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        val upstream = Observable.wrap(source as ObservableSource<Any>)
        when (mode) {
            1 -> upstream.doOnSubscribe(fn as Consumer<in Disposable>)
            0 -> upstream.doOnDispose(fn as Action)
            else -> throw IllegalArgumentException("mode $mode")
        }.subscribe(observer)
    }

    fun d(scheduler: Scheduler): Observable<Any> = subscribeOn(scheduler)
}
