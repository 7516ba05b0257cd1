package futures

import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor

/** androidx.concurrent's SafeFuture: a listenable future whose result is set through its delegate. */
class PendingFuture(@JvmField val delegate: SettableFuture<Any?> = SettableFuture.create()) {
    fun addListener(listener: Runnable, executor: Executor) {
        delegate.addListener(listener, executor)
    }
}
