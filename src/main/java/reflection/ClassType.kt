package reflection

import kotlin.reflect.KClass

/** Kotlin's KClass under the name the code uses. */
typealias ClassType = KClass<*>
