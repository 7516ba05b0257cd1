package disposal

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import observers.DisposableSlot

/** Puts disposables into slots. */
object DisposableSlots {
    /** Sets the slot's disposable, disposing the one it held before; a disposed slot disposes the new one. */
    fun set(slot: DisposableSlot, disposable: Disposable): Boolean =
        DisposableHelper.set(slot as AtomicReference<Disposable>, disposable)
}
