package jvm

import kotlin.reflect.KClass

/** Kotlin's JvmClassMapping under the name the code uses: the Java class of a KClass. */
object ClassMapping {
    @JvmStatic
    fun javaClassOf(type: KClass<*>): Class<*> = type.java
}
