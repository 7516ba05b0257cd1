/*
 * Provides a Disposable held in an AtomicReference, whose behaviour depends on kind. Kind 0 holds
 * a Runnable that is run on dispose. Kind 1 holds an UnregisterAction that unregisters a receiver
 * and completes its emitter. Kind 2 holds a Disposable. Other kinds compare against the DISPOSED
 * sentinel and also serve as a CompletableObserver that stores its upstream once.
 */
package rx.disposable

import app.receiver.UnregisterAction
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import rx.exceptions.UnhandledErrorException
import rx.internal.DisposableRefs
import io.reactivex.rxjava3.core.CompletableObserver
import v4.ErrorReporter
import java.util.concurrent.atomic.AtomicReference

class ReferenceDisposable : AtomicReference<Any?>, Disposable, CompletableObserver {
    // Selects which disposable behaviour this instance has.
    val kind: Int

    /**
     * Starts with a null reference.
     */
    constructor(kind: Int) : super() {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) : super(value) {
        this.kind = kind
    }

    override fun onSubscribe(d: Disposable) {
        DisposableRefs.setOnce(this, d)
    }

    override fun isDisposed(): Boolean {
        return when (kind) {
            // Kinds 0 and 1 count as disposed once their value has been taken.
            0 -> get() == null
            1 -> get() == null
            2 -> DisposableRefs.isDisposed(get() as Disposable?)
            else -> get() === DisposableRefs.DISPOSED
        }
    }

    override fun dispose() {
        when (kind) {
            // The get check skips the atomic write when already disposed; getAndSet(null) lets
            // only one caller receive the value, so the cleanup runs at most once.
            0 -> if (get() != null) {
                val d = getAndSet(null)
                if (d != null) {
                    (d as Runnable).run()
                }
            }
            1 -> if (get() != null) {
                val action = getAndSet(null) as UnregisterAction?
                if (action != null) {
                    // Unregisters the broadcast receiver and completes its emitter.
                    try {
                        val source = action.source
                        val receiver = action.receiver
                        val emitter = action.emitter
                        source.context.unregisterReceiver(receiver)
                        if (!emitter.isDisposed()) {
                            try {
                                emitter.observer.onComplete()
                            } finally {
                                // Runs even if onComplete throws.
                                DisposableRefs.dispose(emitter)
                            }
                        }
                    } catch (e: Throwable) {
                        // Fatal errors are rethrown; all others are reported instead of
                        // propagating from dispose.
                        Exceptions.throwIfFatal(e)
                        ErrorReporter.onError(e)
                    }
                }
            }
            2 -> DisposableRefs.dispose(this)
            else -> DisposableRefs.dispose(this)
        }
    }

    override fun onComplete() {
        // Terminal events mark this observer disposed.
        lazySet(DisposableRefs.DISPOSED)
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableRefs.DISPOSED)
        ErrorReporter.onError(UnhandledErrorException(e))
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 0 has a custom description.
            0 -> "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")"
            else -> super.toString()
        }
    }
}
