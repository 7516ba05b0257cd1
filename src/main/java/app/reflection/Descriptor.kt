package app.reflection

/** Kotlin's KClass as the serializers name their base class. */
typealias Descriptor = kotlin.reflect.KClass<*>
