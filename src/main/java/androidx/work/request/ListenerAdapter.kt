package androidx.work.request

import java.util.concurrent.atomic.AtomicBoolean

/** Marks [done] once the future it listens to completes, so work not yet started is skipped. */
class ListenerAdapter(private val done: AtomicBoolean, private val kind: Int) : Runnable {
    override fun run() {
        done.set(true)
    }
}
