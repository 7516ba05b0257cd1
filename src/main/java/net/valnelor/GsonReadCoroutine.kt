/*
 * Deserializes a channel's body with gsonHolder's Gson, reading it as text in the given charset
 * through a blocking InputStream.
 */
package net.valnelor

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.lang.reflect.Type
import java.nio.charset.Charset
import kotlin.reflect.javaType

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun readGson(
    channel: ByteReadChannel,
    charset: Charset,
    gsonHolder: DepotViewModel2<*>,
    typeInfo: TypeInfo
): Any? {
    val reader = channel.toInputStream().reader(charset)

    // The full Kotlin type keeps generic arguments such as those of List<Item>; without it, Gson
    // only gets the erased class.
    val refinedType = typeInfo.kotlinType
    val javaType: Type = when {
        refinedType != null -> refinedType.javaType
        else -> typeInfo.type.java
    }

    return gsonHolder.gson.fromJson(reader, javaType)
}
