/*
 * Signals a type excluded from receive. Coroutines can copy it as a CopyableThrowable, and each
 * copy holds the instance it came from as its cause.
 */
package net.valnelor

import kotlinx.coroutines.CopyableThrowable
import kotlin.reflect.KClass

@PublishedApi
internal class ExcludedTypeException(private val type: KClass<*>) : Exception(
    "Type ${type.java.name} is excluded so couldn't be used in receive"
), CopyableThrowable<ExcludedTypeException> {
    override fun createCopy(): ExcludedTypeException =
        ExcludedTypeException(type).apply {
            initCause(this@ExcludedTypeException)
        }
}
