/*
 * Finds a class's generated serializer from its KClass, typed for Any so callers can use it on
 * untyped values. It returns null when the class has none.
 */
package lookup

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/** kotlinx-serialization's lookup of a class's generated serializer. */
object SerializerLookup {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun serializerOrNull(kclass: KClass<*>): KSerializer<Any>? = (kclass as KClass<Any>).serializerOrNull()
}
