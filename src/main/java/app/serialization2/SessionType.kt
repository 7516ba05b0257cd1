package app.serialization2

import kotlin.reflect.KClass

/**
 * kotlinx-serialization's SealedClassSerializer as its descriptor builder reads it: the sealed base
 * class, its annotations and the subclass serializers by serial name.
 */
class SessionType(
    val baseClass: KClass<*>,
    val classAnnotations: List<Annotation>,
    val serializersByName: Map<String, Any>,
)
