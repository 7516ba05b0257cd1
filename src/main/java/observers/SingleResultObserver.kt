/*
 * Adapts two callbacks into a SingleObserver.
 */
package observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/** Hands a single's value to [onSuccess] and its error to [onError]. */
class SingleResultObserver private constructor(private val delegate: ConsumerSingleObserver<Any>) :
    SingleObserver<Any> by delegate, Disposable by delegate {
    /**
     * The same ConsumerSingleObserver serves as observer and Disposable, so disposing this object
     * cancels the subscription it received.
     */
    constructor(kind: Int, onSuccess: Consumer<in Any>, onError: Consumer<in Throwable>) : this(ConsumerSingleObserver(onSuccess, onError))
}
