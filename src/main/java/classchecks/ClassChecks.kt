package classchecks

import kotlin.reflect.KClass

/** kotlinx-serialization's check whether a class gets a polymorphic serializer: it is an interface. */
object ClassChecks {
    @JvmStatic fun isPolymorphic(kclass: KClass<*>): Boolean = kclass.java.isInterface
}
