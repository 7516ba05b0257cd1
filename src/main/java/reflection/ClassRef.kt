package reflection

/** A Kotlin class reference. */
typealias ClassRef = kotlin.reflect.KClass<*>
