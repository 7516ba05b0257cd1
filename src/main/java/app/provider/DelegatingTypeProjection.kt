/*
 * Wraps another TypeSubstitution, and delegationOffset picks the behaviour. At 0 it keeps the
 * delegate's captured-type approximation, always approximates contravariant captured types, and
 * turns each substituted argument into a captured type where needed. At any other value both
 * approximation flags come from the base class, and substitutions are returned unchanged.
 * Annotation filtering, the emptiness check and top-level preparation go to the delegate for every
 * offset.
 */
package app.provider

import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.resolve.calls.inference.createCapturedIfNeeded
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.TypeSubstitution
import org.jetbrains.kotlin.types.Variance

class DelegatingTypeProjection(
    val delegate: TypeSubstitution,
    val delegationOffset: Int
) : TypeSubstitution() {
    override fun approximateCapturedTypes(): Boolean = when(delegationOffset) {
        0 -> delegate.approximateCapturedTypes()
        else -> super.approximateCapturedTypes()
    }

    override fun approximateContravariantCapturedTypes(): Boolean = when(delegationOffset) {
        0 -> true
        else -> super.approximateContravariantCapturedTypes()
    }

    override fun filterAnnotations(annotations: Annotations): Annotations = when (delegationOffset) {
        0 -> delegate.filterAnnotations(annotations)
        else -> delegate.filterAnnotations(annotations)
    }

    override fun get(type: KotlinType): TypeProjection? = when(delegationOffset) {
        // The type's declaring descriptor is passed only when it is a type parameter; in every
        // other case null reaches createCapturedIfNeeded.
        0 -> delegate.get(type)?.createCapturedIfNeeded(type.constructor.declarationDescriptor as? TypeParameterDescriptor)
        else -> delegate.get(type)
    }

    override fun isEmpty(): Boolean = when (delegationOffset) {
        0 -> delegate.isEmpty()
        else -> delegate.isEmpty()
    }

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType = when(delegationOffset) {
        0 -> delegate.prepareTopLevelType(topLevelType, position)
        else -> delegate.prepareTopLevelType(topLevelType, position)
    }
}
