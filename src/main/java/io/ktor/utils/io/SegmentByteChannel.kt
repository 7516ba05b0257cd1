package io.ktor.utils.io

import bytes.SegmentBuffer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Buffer
import kotlin.coroutines.resume

/**
 * A channel written on one side and read on the other (ktor's ByteChannel): bytes written go to
 * the write buffer ([k]) and become readable ([b]) once flushed; readers waiting in [c] are resumed
 * on every flush and on close.
 */
class SegmentByteChannel : G_2, t_2 {
    private val writeBuffer = SegmentBuffer()
    private val readBuffer = Buffer()
    private val flushBuffer = Buffer()
    private var closed = false
    private var closeCause: Throwable? = null
    private var waiter: CancellableContinuation<Unit>? = null

    override fun k(): SegmentBuffer = writeBuffer

    override fun l(): Boolean = synchronized(this) { closed }

    override suspend fun h() {
        resumeWaiter {
            if (writeBuffer.size > 0L) {
                writeBuffer.readTo(flushBuffer.outputStream(), writeBuffer.size)
            }
        }
    }

    override suspend fun i() {
        h()
        resumeWaiter { closed = true }
    }

    override fun d(e: Throwable) {
        resumeWaiter {
            if (closeCause == null) {
                closeCause = e
                closed = true
                flushBuffer.clear()
            }
        }
    }

    override fun a(): Throwable? = synchronized(this) { closeCause }

    override fun b(): Buffer {
        synchronized(this) { moveFlushed() }
        return readBuffer
    }

    override suspend fun c(atLeast: Int): Boolean {
        while (true) {
            synchronized(this) {
                moveFlushed()
                if (readBuffer.size >= atLeast) return true
                if (closed) return false
            }
            suspendCancellableCoroutine<Unit> { cont ->
                val ready = synchronized(this) {
                    moveFlushed()
                    if (readBuffer.size >= atLeast || closed) true else {
                        waiter = cont
                        false
                    }
                }
                if (ready) cont.resume(Unit)
            }
        }
    }

    override fun e(): Boolean = synchronized(this) { moveFlushed(); closed && readBuffer.exhausted() }

    /** On the reading side, under the lock: takes flushed bytes, or drops unread ones after cancel. */
    private fun moveFlushed() {
        if (closeCause != null) readBuffer.clear() else flushBuffer.readAll(readBuffer)
    }

    /** Runs [change] under the lock, then wakes the reader waiting for bytes, if any. */
    private inline fun resumeWaiter(change: () -> Unit) {
        val toResume = synchronized(this) {
            change()
            waiter.also { waiter = null }
        }
        toResume?.resume(Unit)
    }
}
