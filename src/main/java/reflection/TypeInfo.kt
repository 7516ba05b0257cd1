package reflection

/** A Kotlin type. */
typealias TypeInfo = kotlin.reflect.KType
