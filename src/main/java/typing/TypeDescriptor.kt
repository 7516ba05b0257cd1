package typing

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** ktor's TypeInfo: a class and, where known, its full type. */
class TypeDescriptor(@JvmField val type: KClass<*>, @JvmField val kotlinType: KType?)
