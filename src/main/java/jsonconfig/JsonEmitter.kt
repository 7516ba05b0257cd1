/*
 * Turns a value into JSON text through org.json's wrapping and writes it to out. write returns the
 * emitter so calls can chain, and finish flushes the writer.
 */
package jsonconfig

import org.json.JSONArray
import org.json.JSONObject
import java.io.Writer

/** Writes a value as JSON to a writer. */
class JsonEmitter(
    @JvmField val out: Writer,
    private val objectEncoders: Map<Class<*>, Any?>,
    private val valueEncoders: Map<Class<*>, Any?>,
    private val fallbackEncoder: Any?,
    private val ignoreNullValues: Boolean
) {
    fun write(value: Any?): JsonEmitter {
        // wrap turns maps and collections into JSONObject or JSONArray; a null result is written
        // as the literal null.
        val wrapped = JSONObject.wrap(value)
        out.write(
            when (wrapped) {
                null -> "null"
                is String -> JSONObject.quote(wrapped)
                is JSONObject, is JSONArray -> wrapped.toString()
                else -> wrapped.toString()
            }
        )
        return this
    }

    fun finish() {
        out.flush()
    }
}
