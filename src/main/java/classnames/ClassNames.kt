package classnames

import kotlin.reflect.KClass

/** The JVM name of a class, as serializer lookups and their messages print it. */
object ClassNames {
    @JvmStatic fun nameOf(kclass: KClass<*>): String = kclass.java.name
}
