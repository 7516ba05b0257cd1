/*
 * Declares the questions a subtype check asks about types: flexible bounds, nullability, what kind
 * a constructor is, arguments and parameters by index, capture and supertypes. Inputs are mostly
 * marker types from markers and answers mostly concrete types from types, so an implementation has
 * to turn one into the other. Several queries come in a nullable and a non-nullable form, for
 * example argumentOrNull beside argumentOf.
 */
package checker

import app.constructor.TypeParameter
import capture.ProjectionHolder
import markers.ArgumentListRef
import markers.CaptureMode
import markers.CapturedTypeRef
import markers.ConstructorRef
import markers.RigidTypeRef
import markers.SimpleTypeRef
import markers.TypeRef
import markers.VarianceRef
import types.DynamicType
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeArgument
import types.TypeConstructor
import types.UnwrappedType

/**
 * The type-system context of the subtyping checker: questions about types, constructors, arguments and
 * captured types that an implementation answers.
 */
interface TypeSystemContext {
    /**
     * Indices for argumentOf on the same type run from 0 to this count minus one.
     */
    fun argumentsCount(type: TypeRef): Int
    fun isAnyConstructor(constructor: ConstructorRef): Boolean
    /**
     * Nullable, whereas lowerBoundIfFlexible and upperBoundIfFlexible must return a SimpleType for
     * every type they are given.
     */
    fun upperBound(flexible: FlexibleType): SimpleType?
    fun lowerBoundIfFlexible(type: TypeRef): SimpleType
    fun isNothingConstructor(constructor: ConstructorRef): Boolean
    fun captureModeOf(type: CapturedTypeRef): CaptureMode
    /**
     * Callers must handle null before reading flexible bounds from the result.
     */
    fun asFlexibleType(type: TypeRef): FlexibleType?
    fun isIntersectionConstructor(constructor: ConstructorRef): Boolean
    /**
     * index runs below parameterCountOf for the same constructor.
     */
    fun parameterAt(constructor: ConstructorRef, index: Int): TypeParameter
    fun makeNonNullable(type: SimpleTypeRef): SimpleType
    fun asSimpleType(type: TypeRef): SimpleType?
    fun argumentAt(list: ArgumentListRef, index: Int): TypeArgument
    fun isLegacyCaptured(type: CapturedTypeRef): Boolean
    fun argumentListSize(list: ArgumentListRef): Int
    fun lowerBound(flexible: FlexibleType): SimpleType?
    fun argumentList(type: SimpleTypeRef): ArgumentListRef
    fun isClassType(type: SimpleTypeRef): Boolean
    fun hasFlexibleNullability(type: UnwrappedType): Boolean
    fun identicalArguments(a: SimpleTypeRef, b: SimpleTypeRef): Boolean
    /**
     * Takes the lower bound first; both bounds must be rigid types, and the answer comes back as
     * an UnwrappedType.
     */
    fun createFlexibleType(lower: RigidTypeRef, upper: RigidTypeRef): UnwrappedType
    fun projectionOf(holder: ProjectionHolder): TypeArgument
    fun parameterVariance(parameter: TypeParameter): VarianceRef
    fun substitutionPolicyOf(type: SimpleTypeRef): SubstitutionPolicy
    /**
     * Elements are untyped, so callers cast each supertype they take out.
     */
    fun supertypesOf(constructor: ConstructorRef): Collection<*>
    fun relatedTypesOf(type: SimpleTypeRef): Set<*>
    /**
     * Unlike argumentOf and argumentAt, this may answer null instead of an argument.
     */
    fun argumentOrNull(type: SimpleTypeRef, index: Int): TypeArgument?
    fun asDynamicType(type: TypeRef): DynamicType
    fun dependsOnConstructor(parameter: TypeParameter, constructor: ConstructorRef): Boolean
    fun capturedConstructorOf(type: CapturedTypeRef): CapturedConstructor
    fun argumentVariance(argument: TypeArgument): VarianceRef
    fun isNotNullType(type: SimpleTypeRef): Boolean
    fun simpleTypeOf(type: KotlinType): SimpleType?
    fun typeConstructor(type: TypeRef): TypeConstructor
    fun parameterCountOf(constructor: ConstructorRef): Int
    fun boundsDiffer(type: TypeRef): Boolean
    fun simpleTypeConstructor(type: SimpleTypeRef): TypeConstructor
    /**
     * Takes a concrete SimpleType, unlike captureOf, which accepts any simple type marker.
     */
    fun captureFromArguments(type: SimpleType): CapturedTypeRef
    fun isRawType(type: TypeRef): Boolean
    fun lowerTypeOf(type: CapturedTypeRef): UnwrappedType
    fun isDenotableConstructor(constructor: ConstructorRef): Boolean
    fun captureForSubtypingOf(type: SimpleTypeRef): SimpleType
    /**
     * The list's element type is unchecked, so an implementation casts each element before
     * intersecting.
     */
    fun intersect(list: ArrayList<*>): UnwrappedType
    fun upperBoundIfFlexible(type: TypeRef): SimpleType
    fun captureOf(type: SimpleTypeRef): CapturedTypeRef
    fun upperBoundOf(flexible: FlexibleType): SimpleType?
    fun isClassConstructor(constructor: ConstructorRef): Boolean
    fun isNothingType(type: SimpleTypeRef): Boolean
    /**
     * Returns nothing, so a rejected type can only be reported by throwing; verifyType has the
     * same shape.
     */
    fun validateType(type: SimpleTypeRef)
    fun hasNotNullSimpleType(type: TypeRef): Boolean
    fun normalizeType(type: TypeRef): TypeRef
    fun isStarProjection(argument: TypeArgument): Boolean
    fun areEqualConstructors(c1: ConstructorRef, c2: ConstructorRef): Boolean
    fun isErrorConstructor(constructor: ConstructorRef): Boolean
    fun isMarkedNullableType(type: TypeRef): Boolean
    fun isProjectionNotNullOf(type: CapturedTypeRef): Boolean
    fun isCapturable(type: SimpleTypeRef): Boolean
    fun unwrapType(type: TypeRef): UnwrappedType
    fun argumentOf(type: TypeRef, index: Int): TypeArgument
    fun isIntegerLiteralConstructor(constructor: ConstructorRef): Boolean
    fun isDenotableNotCaptured(type: SimpleTypeRef): Boolean
    fun lowerBoundOf(flexible: FlexibleType): SimpleType?
    fun isStubType(type: SimpleTypeRef): Boolean
    fun inspectFlexible(type: TypeRef)
    fun recordSupertype(type: SimpleTypeRef, constructor: ConstructorRef)
    fun verifyType(type: SimpleTypeRef)
    fun typeOfArgument(argument: TypeArgument): UnwrappedType
    /**
     * makeNonNullable is the opposite; both answer with a concrete SimpleType.
     */
    fun makeNullable(type: SimpleTypeRef): SimpleType
}
