package mapping

import reflection.ClassRef

/** Maps Kotlin class references to Java classes. */
object ClassMapping {
    fun toJavaClass(key: ClassRef): Class<*> = key.java
}
