package app.receiver

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** RxJava's create emitter for a broadcast-receiver observable: the observer it emits to, disposable once. */
class ReceiverEmitter(@JvmField val observer: Observer<Any>) : AtomicReference<Disposable>(), Disposable {
    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())

    override fun dispose() {
        DisposableHelper.dispose(this)
    }
}
