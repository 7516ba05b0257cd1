package types

import annotations.Annotations
import declarations.ClassDescriptor
import declarations.Classifier

/** A function type built for a class and its arguments (kotlin-reflect's SimpleType of FunctionN). */
class FunctionDescriptor(
    override val annotations: Annotations,
    @JvmField val classDescriptor: ClassDescriptor,
    override val valueParameters: List<ValueParameter>
) : CallableMember {
    override val constructor: CallableMember.Constructor = object : CallableMember.Constructor {
        override val declaration: Classifier? get() = classDescriptor as? Classifier
    }
}
