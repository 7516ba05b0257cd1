package jsoninternal

import kotlinx.serialization.json.JsonPrimitive

/** Appends a string as a quoted, escaped JSON string literal. */
object StringQuoting {
    @JvmStatic fun appendQuoted(builder: StringBuilder, value: String): StringBuilder = builder.append(JsonPrimitive(value).toString())
}
