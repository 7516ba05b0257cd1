/*
 * Drops values a predicate rejects.
 */
package operators

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate

/** Passes on the values [filter] accepts, and every other signal. */
class FilteringObserver(private val downstream: Observer<Any>, private val filter: Predicate<in Any>, private val kind: Int) : Observer<Any> {
    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onNext(t: Any) {
        // A rejected value is dropped with no signal; with a predicate accepting only strings,
        // values 1 and "a" deliver just "a", and onComplete still follows.
        if (filter.test(t)) {
            downstream.onNext(t)
        }
    }

    override fun onError(e: Throwable) = downstream.onError(e)

    override fun onComplete() = downstream.onComplete()
}
