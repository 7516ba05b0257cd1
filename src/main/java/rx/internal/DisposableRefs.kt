/*
 * Thin wrappers over RxJava's DisposableHelper that take untyped AtomicReference fields and cast
 * them to hold a Disposable before delegating.
 */
package rx.internal

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** RxJava's DisposableHelper for fields that hold a Disposable (or the DISPOSED marker). */
@Suppress("UNCHECKED_CAST")
object DisposableRefs {
    @JvmField
    val DISPOSED: Disposable = DisposableHelper.DISPOSED

    /**
     * Stores d only when the field is empty; otherwise d is disposed and false is returned.
     */
    @JvmStatic
    fun setOnce(field: AtomicReference<*>, d: Disposable): Boolean =
        DisposableHelper.setOnce(field as AtomicReference<Disposable>, d)

    @JvmStatic
    fun isDisposed(d: Disposable?): Boolean = DisposableHelper.isDisposed(d)

    /**
     * Puts DISPOSED in the field and disposes what it held before.
     */
    @JvmStatic
    fun dispose(field: AtomicReference<*>): Boolean = DisposableHelper.dispose(field as AtomicReference<Disposable>)
}
