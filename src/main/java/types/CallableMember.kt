package types

import annotations.Annotations
import declarations.Classifier

/** A type as the function-type helpers read it (kotlin-reflect's KotlinType): its annotations, arguments and constructor. */
interface CallableMember {
    val annotations: Annotations

    /** The type arguments; for a function type the parameter types, then the return type. */
    val valueParameters: List<ValueParameter>

    val constructor: Constructor

    /** The type's constructor (kotlin-reflect's TypeConstructor): the class it names, if any. */
    interface Constructor {
        val declaration: Classifier?
    }
}
