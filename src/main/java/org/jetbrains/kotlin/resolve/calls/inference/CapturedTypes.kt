package org.jetbrains.kotlin.resolve.calls.inference

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * The Kotlin compiler's createCapturedIfNeeded (private in kotlin-reflect): an invariant projection
 * or one without a type parameter stays as it is; a projection whose variance matches the
 * parameter's counts as invariant; any other is replaced by its captured type.
 */
fun TypeProjection.createCapturedIfNeeded(typeParameterDescriptor: TypeParameterDescriptor?): TypeProjection {
    if (typeParameterDescriptor == null || projectionKind == Variance.INVARIANT) return this
    if (typeParameterDescriptor.variance == projectionKind) {
        return TypeProjectionImpl(type)
    }
    return TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(this))
}
