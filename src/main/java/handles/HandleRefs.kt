/*
 * Casts untyped atomic references to references of Handle, so DisposableHelper's set-once and
 * dispose can act on them.
 */
package handles

import disposal.Handle
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** RxJava's DisposableHelper on untyped references. */
object HandleRefs {
    /**
     * setOnce returns false, and disposes handle, when ref already holds one.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun assign(ref: AtomicReference<*>, handle: Handle): Boolean =
        DisposableHelper.setOnce(ref as AtomicReference<Handle>, handle)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun release(ref: AtomicReference<*>): Boolean = DisposableHelper.dispose(ref as AtomicReference<Handle>)
}
