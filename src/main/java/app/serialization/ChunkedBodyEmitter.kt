package app.serialization

import flow.FlowCollector
import io.ktor.utils.io.G_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t
import app.serialization2.PolymorphicSerializer
import text.encodeToBytes
import java.nio.charset.Charset

// Writes each collected value as JSON, putting a comma before every value but the first, and flushes after each.
class ChunkedBodyEmitter(
    private val out: G_2,
    private val separators: JsonSeparators,
    private val json: HomeFragment,
    private val type: PolymorphicSerializer,
    private val charset: Charset,
) : FlowCollector<Any?> {
    /**
     * Counts values emitted so far; it is used only to decide whether a comma is needed.
     */
    private var index = 0

    override suspend fun emit(value: Any?) {
        val i = index++
        if (i < 0) throw ArithmeticException("Index overflow has happened")
        if (i > 0) {
            // Only the comma is written here; any enclosing brackets must come from the caller.
            out.t(separators.comma, 0, separators.comma.size)
        }
        val bytes = json.format.encodeToString(type, value).encodeToBytes(charset)
        out.t(bytes, 0, bytes.size)
        (out as m_2).h()
    }
}
