package observers

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** A slot that holds one Disposable. */
class DisposableSlot : AtomicReference<Disposable?>()
