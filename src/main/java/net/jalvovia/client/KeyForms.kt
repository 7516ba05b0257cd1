package net.jalvovia.client

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * The key and type forms this package's attribute keys are written in (a name with the value's
 * TypeInfo; a TypeInfo of class and KType), on the ktor the build serves, whose key takes only
 * the name and whose TypeInfo also takes the Java type.
 */
internal fun <T : Any> AttributeKey(name: String, @Suppress("UNUSED_PARAMETER") type: TypeInfo): io.ktor.util.AttributeKey<T> =
    io.ktor.util.AttributeKey(name)

@OptIn(ExperimentalStdlibApi::class)
internal fun TypeInfo(type: KClass<*>, kotlinType: KType?): TypeInfo =
    TypeInfo(type, kotlinType?.javaType ?: type.java, kotlinType)
