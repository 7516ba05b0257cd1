/*
 * Answers type-system questions mostly by forwarding to kotlin-reflect's
 * SimpleClassicTypeSystemContext and casting its marker results to the concrete types of the types
 * package, so an answer of another class throws ClassCastException. A few answers bypass that
 * context: flexible bounds come from the FlexibleType's own fields, error constructors are found
 * by an instance check, unwrapping uses KotlinType.unwrap and normalising uses the default
 * KotlinTypePreparator.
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
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeConstructor
import types.DynamicType
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeArgument
import types.TypeConstructor
import types.UnwrappedType

/**
 * The type-system operations the checker's context calls, answered by kotlin-reflect's classic
 * type system context.
 */
object TypeSystemOps {
    /**
     * The single classic context instance that the forwarding methods share.
     */
    private val ctx = SimpleClassicTypeSystemContext.INSTANCE

    /**
     * No index check happens here; valid indices come from argumentCount of the same type.
     */
    fun argument(type: TypeRef, index: Int): TypeArgument = ctx.getArgument(type, index) as TypeArgument

    fun argumentCount(type: TypeRef): Int = ctx.argumentsCount(type)

    fun argumentsOf(type: SimpleTypeRef): ArgumentListRef = ctx.asArgumentList(type)

    /**
     * Throws NullPointerException when asFlexibleType gives null for the type, since that result
     * is forced with !!.
     */
    fun asDynamic(type: TypeRef): DynamicType = ctx.asDynamicType(ctx.asFlexibleType(type)!!) as DynamicType

    fun asFlexible(type: TypeRef): FlexibleType? = ctx.asFlexibleType(type) as FlexibleType?

    fun asNotNull(type: RigidTypeRef): DefinitelyNotNullType? = ctx.asDefinitelyNotNullType(type) as DefinitelyNotNullType?

    fun asSimple(type: TypeRef): SimpleType? = ctx.asRigidType(type) as SimpleType?

    fun capture(context: TypeSystemContext, type: RigidTypeRef): CapturedTypeRef =
        ctx.asCapturedTypeUnwrappingDnn(ctx.captureFromArguments(type, CaptureMode.FOR_SUBTYPING) ?: type)!!

    /**
     * When captureFromArguments returns null, the type itself is used, so the result is never
     * null, though the cast still requires a SimpleType.
     */
    fun captureForSubtyping(type: SimpleTypeRef): SimpleType =
        (ctx.captureFromArguments(type, CaptureMode.FOR_SUBTYPING) ?: type) as SimpleType

    fun captureMode(type: CapturedTypeRef): CaptureMode = ctx.captureStatus(type)

    /**
     * The cast requires the constructor to be a NewCapturedTypeConstructor; any other constructor
     * throws ClassCastException.
     */
    fun capturedConstructor(type: CapturedTypeRef): CapturedConstructor = ctx.typeConstructor(type) as CapturedConstructor

    fun constructor(type: RigidTypeRef): TypeConstructor = ctx.typeConstructor(type) as TypeConstructor

    fun dependsOn(parameter: TypeParameter, constructor: ConstructorRef): Boolean =
        ctx.hasRecursiveBounds(parameter, constructor)

    fun equalConstructors(c1: ConstructorRef, c2: ConstructorRef): Boolean = ctx.areEqualTypeConstructors(c1, c2)

    fun flexibleType(context: TypeSystemContext, lower: RigidTypeRef, upper: RigidTypeRef): UnwrappedType =
        ctx.createFlexibleType(lower, upper) as UnwrappedType

    fun isAny(constructor: ConstructorRef): Boolean = ctx.isAnyConstructor(constructor)

    fun isCapturedType(type: TypeRef): Boolean = ctx.isCapturedType(type)

    fun isClass(constructor: ConstructorRef): Boolean = ctx.isClassTypeConstructor(constructor)

    fun isDenotable(constructor: ConstructorRef): Boolean = ctx.isDenotable(constructor)

    /**
     * An instance check, so only constructors of class ErrorTypeConstructor or its subclasses
     * count as errors.
     */
    fun isError(constructor: ConstructorRef): Boolean = constructor is ErrorTypeConstructor

    fun isIntegerLiteral(constructor: ConstructorRef): Boolean = ctx.isIntegerLiteralTypeConstructor(constructor)

    fun isIntersection(constructor: ConstructorRef): Boolean = ctx.isIntersection(constructor)

    fun isMarkedNullable(type: TypeRef): Boolean = ctx.isMarkedNullable(type)

    fun isNothing(constructor: ConstructorRef): Boolean = ctx.isNothingConstructor(constructor)

    fun isProjectionNotNull(type: CapturedTypeRef): Boolean = ctx.isProjectionNotNull(type)

    fun isStar(argument: TypeArgument): Boolean = ctx.isStarProjection(argument)

    fun isStub(type: SimpleTypeRef): Boolean = ctx.isStubType(type)

    /**
     * Read directly from the flexible type, without the context.
     */
    fun lowerBound(flexible: FlexibleType): SimpleType? = flexible.lowerBound

    fun upperBound(flexible: FlexibleType): SimpleType? = flexible.upperBound

    fun lowerType(type: CapturedTypeRef): UnwrappedType = ctx.lowerType(type) as UnwrappedType

    /**
     * Prepared by the default KotlinTypePreparator instance, not through ctx.
     */
    fun normalize(context: TypeSystemContext, type: TypeRef): TypeRef = KotlinTypePreparator.Default.INSTANCE.prepareType(type)

    /**
     * Valid indices run below parameterCount of the same constructor.
     */
    fun parameter(constructor: ConstructorRef, index: Int): TypeParameter = ctx.getParameter(constructor, index) as TypeParameter

    fun parameterCount(constructor: ConstructorRef): Int = ctx.parametersCount(constructor)

    fun projection(holder: ProjectionHolder): TypeArgument = ctx.projection(holder) as TypeArgument

    /**
     * toSet drops duplicate candidates and keeps the order they come in.
     */
    fun relatedTypes(context: TypeSystemContext, type: SimpleTypeRef): Set<*> = ctx.possibleIntegerTypes(type).toSet()

    fun sameArguments(a: SimpleTypeRef, b: SimpleTypeRef): Boolean = ctx.identicalArguments(a, b)

    fun substitutionPolicy(context: TypeSystemContext, type: SimpleTypeRef): SubstitutionPolicy =
        ctx.substitutionSupertypePolicy(type)

    fun supertypes(constructor: ConstructorRef): Collection<*> = ctx.supertypes(constructor)

    fun typeOf(context: TypeSystemContext, argument: TypeArgument): UnwrappedType = argument.type.unwrap()

    /**
     * The cast to KotlinType throws ClassCastException for a marker of another kind.
     */
    fun unwrap(type: TypeRef): UnwrappedType = (type as KotlinType).unwrap()

    /**
     * validate and verify make the same check: anything but a SimpleType fails require with an
     * IllegalArgumentException naming the value and its class.
     */
    fun validate(type: SimpleTypeRef) {
        require(type is SimpleType) { "ClassicTypeSystemContext couldn't handle: $type, ${type::class}" }
    }

    fun verify(type: SimpleTypeRef) {
        require(type is SimpleType) { "ClassicTypeSystemContext couldn't handle: $type, ${type::class}" }
    }

    fun variance(argument: TypeArgument): VarianceRef = ctx.getVariance(argument)

    /**
     * Casts to RigidTypeRef for the context and back to SimpleType; for example, nullable true
     * turns String into String?, and false turns String? into String.
     */
    fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleType =
        ctx.withNullability(type as RigidTypeRef, nullable) as SimpleType
}
