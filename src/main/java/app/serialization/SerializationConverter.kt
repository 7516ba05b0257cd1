package app.serialization

import io.ktor.utils.io.t_2
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset

/** ktor's kotlinx-serialization converter: reads a body as the given type. */
interface SerializationConverter {
    suspend fun convert(charset: Charset, typeInfo: TypeInfo, content: t_2): Any?
}
