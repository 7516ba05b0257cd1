/*
 * Passes the checker's type questions straight to kotlin-reflect's internal helpers.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt

/** kotlin-reflect's type helpers under the name the checker calls. */
object Types {
    fun isError(type: KotlinType): Boolean = KotlinTypeKt.isError(type)

    /**
     * Gives a flexible type's upper bound; a simple type is returned as is.
     */
    fun upperIfFlexible(type: KotlinType): SimpleType = FlexibleTypesKt.upperIfFlexible(type)

    fun flexible(lower: SimpleType, upper: SimpleType): UnwrappedType = KotlinTypeFactory.flexibleType(lower, upper)
}
