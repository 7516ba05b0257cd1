/*
 * Observer whose constructor picks one of two modes. In mode 0, the inherited reference holds the
 * upstream disposable or the DISPOSED marker, and failing callbacks are routed to onError or
 * RxJavaPlugins. In mode 1, the inherited reference holds the other source's latest value, and
 * bridge and otherDisposable hold the two subscriptions. Items in mode 1 become pairs sent to
 * onSuccess2, and terminal events release otherDisposable first.
 */
package app.rx

import app.client.info.TrackingEventMapper
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * Observer with two modes.
 * Mode 0 forwards events to the given callbacks and holds its own upstream disposable.
 * Mode 1 pairs each item with the latest value held in this reference and passes the pair downstream.
 */
@Suppress("UNCHECKED_CAST")
class ConsumerObserver : AtomicReference<Any?>, Na.g_2<Any?>, Oa.b_2 {

    /**
     * Fixed by the constructor used: 0 for the callback constructor, 1 for the pairing one; any
     * value other than 0 takes the pairing path.
     */
    val mode: Int

    val onSuccess: Qa.b_2<Any?>?
    val onError: Qa.b_2<Throwable>?
    val onComplete: Qa.a_2?
    val wrappedObserver: Any?

    val onSuccess2: db.a_2<Any?>?
    val combiner: Any?
    val bridge: AtomicReference<Oa.b_2?>?
    val otherDisposable: AtomicReference<Oa.b_2?>?

    constructor(onSuccess: Qa.b_2<Any?>, onError: Qa.b_2<Throwable>, onComplete: Qa.a_2) : super() {
        this.mode = 0
        this.wrappedObserver = Sa.c_2.c
        this.onError = onError
        this.onComplete = onComplete
        this.onSuccess = onSuccess
        this.onSuccess2 = null
        this.combiner = null
        this.bridge = null
        this.otherDisposable = null
    }

    constructor(actualObserver: db.a_2<Any?>) : super() {
        this.mode = 1
        this.bridge = AtomicReference()
        this.otherDisposable = AtomicReference()
        this.onSuccess2 = actualObserver
        this.combiner = TrackingEventMapper.INSTANCE
        this.onSuccess = null
        this.onError = null
        this.onComplete = null
        this.wrappedObserver = null
    }

    override fun a(disposable: Oa.b_2) {
        when (mode) {
            0 -> {
                // Mode 0 continues only when Ra.a_2.g returns true for this reference and the new
                // disposable.
                if (Ra.a_2.g(this as AtomicReference<Oa.b_2?>, disposable)) {
                    try {
                        // the subscribe hook does nothing; only its presence is checked
                        checkNotNull(wrappedObserver)
                    } catch (throwable: Throwable) {
                        com.bumptech.glide.c_2.T(throwable)
                        disposable.dispose()
                        onError(throwable)
                    }
                }
            }
            else -> Ra.a_2.g(bridge, disposable)
        }
    }

    override fun dispose() {
        when (mode) {
            0 -> Ra.a_2.a(this as AtomicReference<Oa.b_2?>)
            else -> {
                // Releases both subscriptions, so a pairing observer stops both sources together.
                Ra.a_2.a(bridge)
                Ra.a_2.a(otherDisposable)
            }
        }
    }

    override fun b(): Boolean {
        return when (mode) {
            // Mode 0 counts as disposed when the reference holds the DISPOSED marker; mode 1 asks
            // only bridge, not otherDisposable.
            0 -> get() === Ra.a_2.DISPOSED
            else -> Ra.a_2.d(bridge!!.get())
        }
    }

    override fun onComplete() {
        when (mode) {
            0 -> {
                if (!b()) {
                    // Marking DISPOSED before the callback runs makes b() true, so any later g or
                    // onComplete is ignored and any later onError goes to RxJavaPlugins.
                    lazySet(Ra.a_2.DISPOSED)
                    try {
                        onComplete!!.run()
                    } catch (throwable: Throwable) {
                        com.bumptech.glide.c_2.T(throwable)
                        // The observer has already terminated, so a failing completion callback is
                        // reported globally rather than through onError.
                        RxJavaPlugins.onError(throwable)
                    }
                }
            }
            else -> {
                Ra.a_2.a(otherDisposable)
                onSuccess2!!.onComplete()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        when (mode) {
            0 -> {
                if (!b()) {
                    lazySet(Ra.a_2.DISPOSED)
                    try {
                        onError!!.accept(throwable)
                    } catch (throwable1: Throwable) {
                        com.bumptech.glide.c_2.T(throwable1)
                        // If the error callback itself fails, both throwables are sent together to
                        // the global handler, the original first.
                        RxJavaPlugins.onError(CompositeException(throwable, throwable1))
                    }
                } else {
                    // An error after termination goes to RxJavaPlugins.onError instead of the callback.
                    RxJavaPlugins.onError(throwable)
                }
            }
            else -> {
                Ra.a_2.a(otherDisposable)
                onSuccess2!!.onError(throwable)
            }
        }
    }

    override fun g(response: Any?) {
        when (mode) {
            0 -> {
                if (!b()) {
                    try {
                        onSuccess!!.accept(response)
                    } catch (throwable: Throwable) {
                        com.bumptech.glide.c_2.T(throwable)
                        (get() as Oa.b_2).dispose()
                        onError(throwable)
                    }
                }
            }
            else -> {
                val downstream = onSuccess2
                val latest = get()
                // items arriving before the other source has emitted are dropped
                if (latest != null) {
                    val pair = try {
                        checkNotNull(combiner)
                        // The pair is (incoming item, stored value); combiner is only
                        // null-checked, never called. For example, item 5 with stored "x" sends
                        // Pair(5, "x").
                        Pair(response, latest)
                    } catch (throwable: Throwable) {
                        com.bumptech.glide.c_2.T(throwable)
                        dispose()
                        downstream!!.onError(throwable)
                        return
                    }
                    downstream!!.g(pair)
                }
            }
        }
    }

}
