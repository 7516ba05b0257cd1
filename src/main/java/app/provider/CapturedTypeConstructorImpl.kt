/*
 * Type constructor for a captured type projection in the Kotlin compiler's type system. It has no
 * type parameters and no declaring classifier, is not denotable, and takes its built-ins from the
 * projected type. Its single supertype follows the projection's variance, and refining builds a
 * new instance over the refined projection.
 */
package app.provider

import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.descriptors.ClassifierDescriptor
import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import org.jetbrains.kotlin.resolve.calls.inference.CapturedTypeConstructor
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.Variance
import org.jetbrains.kotlin.types.checker.KotlinTypeRefiner
import org.jetbrains.kotlin.types.checker.NewCapturedTypeConstructor

class CapturedTypeConstructorImpl(private val projection: TypeProjection) : CapturedTypeConstructor {
    // kotlin-reflect declares the projection as a Java getter.
    override fun getProjection(): TypeProjection = projection

    init {
        // Evaluated for the call only; the result is not used.
        projection.projectionKind != Variance.INVARIANT
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getBuiltIns(): KotlinBuiltIns = projection.type.constructor.builtIns

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun getSupertypes(): Collection<KotlinType> {
        // For an out-projection such as out String the supertype is String; in-projections and
        // invariant projections fall back to Any?.
        val type = if (projection.projectionKind == Variance.OUT_VARIANCE) {
            projection.type
        } else {
            builtIns.nullableAnyType
        }
        return listOf(type)
    }

    var supertypeHolder: NewCapturedTypeConstructor? = null

    /**
     * A captured type cannot be written in source code, so it is never denotable.
     */
    override fun isDenotable(): Boolean = false

    /**
     * Refining refines the projection and captures that.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedTypeConstructorImpl =
        CapturedTypeConstructorImpl(projection.refine(kotlinTypeRefiner))

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
