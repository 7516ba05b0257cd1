/*
 * Presents either a channel (type 0) or a BufferedSink (any other type) as an OutputStream.
 * Channel calls are bridged by blocking the caller with runBlocking. Sink writes go into the
 * sink's buffer and are followed by emit().
 */
package io.channel.adapter

import bytes.BufferedSink
import coroutine.dispatch.CoroutineLauncher
import io.ktor.utils.io.G_2
import io.ktor.utils.io.K_2
import io.ktor.utils.io.m_2
import java.io.IOException
import java.io.OutputStream

class ChannelOutputStream : OutputStream, AutoCloseable {

    /** 0: [target] is a G_2 channel, 1: a [BufferedSink] */
    val type: Int

    val target: Any

    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    override fun write(b: Int) {
        when(type) {
            // Each single byte is written to k() and then passed to K_2.g, all while blocking the
            // calling thread.
            0 -> CoroutineLauncher.runBlocking {
                val target = target as m_2

                target.k().writeByte(b.toByte())
                K_2.g(target)
            }
            else -> {
                val target = target as BufferedSink

                // Writing to a closed sink throws.
                if (target.closed) throw IOException("closed")
                target.buffer.writeByte(b.toByte())
                target.emit()
            }
        }

    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        when(type) {
            0 -> CoroutineLauncher.runBlocking {
                // K_2.t gets an end index, not a count; for example, off 4 and len 3 pass the
                // range 4 to 7.
                K_2.t(target as G_2, bytes, off, off + len)
            }
            else -> {
                val target = target as BufferedSink

                if (target.closed) throw IOException("closed")
                target.buffer.write(bytes, off, len)
                target.emit()
            }
        }
    }

    override fun flush() {
        when(type) {
            0 -> CoroutineLauncher.runBlocking { (target as m_2).h() }
            else -> {
                val target = target as BufferedSink

                when {
                    // Flushing a closed sink is silently ignored, while writing to one throws.
                    target.closed -> Unit
                    else -> target.flush()
                }
            }
        }
    }

    override fun close() {
        when(type) {
            // Closing a channel target calls i() and blocks until it returns.
            0 -> CoroutineLauncher.runBlocking { (target as m_2).i() }
            else -> {
                (target as BufferedSink).close()
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            1 -> "${target as BufferedSink}.outputStream()"
            else -> super.toString()
        }
    }
}
