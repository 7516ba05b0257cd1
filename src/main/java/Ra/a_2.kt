package Ra

import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava's DisposableHelper for fields holding an Oa.b_2: g sets a field once, a disposes it,
 * d tells whether a value is the DISPOSED marker.
 */
object a_2 {
    @JvmField
    val DISPOSED: Oa.b_2 = object : Oa.b_2 {
        override fun dispose() {}

        override fun b(): Boolean = true

        override fun toString(): String = "DISPOSED"
    }

    /** Stores d if field is empty; otherwise disposes d (a second setting is reported unless the field was disposed). */
    @JvmStatic
    fun g(field: AtomicReference<Oa.b_2?>?, d: Oa.b_2): Boolean {
        if (!field!!.compareAndSet(null, d)) {
            d.dispose()
            if (field.get() !== DISPOSED) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(
                    io.reactivex.rxjava3.exceptions.ProtocolViolationException("Disposable already set!")
                )
            }
            return false
        }
        return true
    }

    /** Swaps DISPOSED into field and disposes what it held; false when it was disposed already. */
    @JvmStatic
    fun a(field: AtomicReference<Oa.b_2?>?): Boolean {
        var current = field!!.get()
        if (current !== DISPOSED) {
            current = field.getAndSet(DISPOSED)
            if (current !== DISPOSED) {
                current?.dispose()
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun d(d: Oa.b_2?): Boolean = d === DISPOSED
}
