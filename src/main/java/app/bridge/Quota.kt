package app.bridge

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicLong

/**
 * A holder whose slots depend on the constructor: a measurement's event cache ([owner] and the cached
 * [events]), or a component's [holder]. The shared instance of the app counts the measurement events used up
 * offline and dropped from the queue.
 */
class Quota {
    @JvmField
    val owner: Any?

    val events: Observable<Any>

    @JvmField
    val holder: Any?

    private val consumed = AtomicLong()
    private val dropped = AtomicLong()

    constructor(owner: Any?, events: Observable<Any>) {
        this.owner = owner
        this.events = events
        this.holder = null
    }

    constructor(holder: Any?) {
        this.owner = null
        this.events = Observable.empty()
        this.holder = holder
    }

    /** Uses up [count] units, one per event that could not be queued. */
    fun consume(count: Long) {
        consumed.addAndGet(count)
    }

    /** Counts [count] events dropped from the queue. */
    fun reportDropped(count: Long) {
        dropped.addAndGet(count)
    }

    companion object {
        @Volatile
        private var instance: Quota? = null

        /** The app's shared instance. */
        @JvmStatic
        fun getInstance(context: Context): Quota =
            instance ?: synchronized(this) { instance ?: Quota(context.applicationContext).also { instance = it } }

        @JvmStatic
        fun get(context: Context): Quota = getInstance(context)
    }
}
