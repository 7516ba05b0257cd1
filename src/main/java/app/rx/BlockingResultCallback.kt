/*
 * Adapts RxJava's BlockingMultiObserver to SingleObserver. Each callback goes straight to the
 * delegate, and blockingGet blocks the calling thread until onSuccess or onError has arrived.
 */
package app.rx

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver

/** Waits for a single's result; [blockingGet] returns it or throws its error. */
class BlockingResultCallback private constructor(private val delegate: BlockingMultiObserver<Any>) : SingleObserver<Any> {
    /**
     * The kind argument is never read; each instance gets its own fresh delegate.
     */
    constructor(kind: Int) : this(BlockingMultiObserver<Any>())

    override fun onSubscribe(d: Disposable) = delegate.onSubscribe(d)

    override fun onSuccess(t: Any) = delegate.onSuccess(t)

    override fun onError(e: Throwable) = delegate.onError(e)

    fun blockingGet(): Any? = delegate.blockingGet()
}
