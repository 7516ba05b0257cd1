package annotations

import builtins.BuiltIns
import names.Identifier
import names.QualifiedName

/** An annotation added to a type by the compiler (kotlin-reflect's BuiltInAnnotationDescriptor): its name and arguments. */
class ParamPair(
    @JvmField val builtIns: BuiltIns,
    @JvmField val fqName: QualifiedName,
    @JvmField val allValueArguments: Map<Identifier, Any?>
)
