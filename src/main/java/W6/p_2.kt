package W6

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Moshi's wrapping adapters under R8's short name: kind 0 the null-safe form of adapter, any other the non-null form. */
class p_2(adapter: JsonAdapter<Any?>, kind: Int) : JsonAdapter<Any?>() {
    private val target: JsonAdapter<Any?> = if (kind == 0) adapter.nullSafe() else adapter.nonNull()

    override fun fromJson(reader: JsonReader): Any? = target.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Any?) = target.toJson(writer, value)
}
