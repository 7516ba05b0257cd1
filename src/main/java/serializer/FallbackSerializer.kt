package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

/** kotlinx-serialization's PolymorphicSerializer for a class that has no serializer of its own. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun FallbackSerializer(kclass: KClass<*>): KSerializer<Any> = PolymorphicSerializer(kclass as KClass<Any>)
