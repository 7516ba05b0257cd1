package app.util

/** What FormatHelpers.newFunctionReference hands back: the property reference the reflection factory made. */
typealias ReflectionResult = kotlin.reflect.KProperty1<*, *>
