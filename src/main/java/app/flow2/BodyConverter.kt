package app.flow2

import io.ktor.utils.io.t_2
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset

/** ktor's ContentConverter as the content negotiation flow maps it: reads a body as the given type. */
interface BodyConverter {
    suspend fun convert(charset: Charset, typeInfo: TypeInfo, content: t_2): Any?
}
