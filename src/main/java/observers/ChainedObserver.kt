/*
 * Taps a stream's values for a side effect while passing every signal through unchanged.
 */
package observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Hands each value to [consumer] before passing it on to [downstream]. */
class ChainedObserver(private val kind: Int, private val downstream: Observer<Any>, private val consumer: Consumer<in Any>) : Observer<Any> {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onNext(t: Any) {
        // The consumer runs first; if it throws, the exception leaves onNext and this value never
        // reaches downstream.
        consumer.accept(t)
        downstream.onNext(t)
    }

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun onComplete() = downstream.onComplete()
}
