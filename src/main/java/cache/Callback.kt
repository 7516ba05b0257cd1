package cache

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 20 observes a chain's end: values, the end and the subscription go to the observer in [first], errors to the
 * consumer in [second]. Kind 17 maps a plugin's events for the controller in [first]: each event passes unchanged.
 */
class Callback(private val kind: Int, private val first: Any?, private val second: Any?) : Observer<Any>, Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    private val observer: Observer<Any>
        get() = first as Observer<Any>

    override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

    override fun onNext(t: Any) = observer.onNext(t)

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Throwable) = (second as Consumer<Throwable>).accept(e)

    override fun onComplete() = observer.onComplete()

    override fun apply(t: Any): Any = t
}
