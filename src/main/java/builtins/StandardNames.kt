package builtins

import names.Identifier

/** Argument names of the built-in annotations (kotlin-reflect's StandardNames). */
object StandardNames {
    /** The count argument of ContextFunctionTypeParams. */
    @JvmField
    val count: Identifier = Identifier.identifier("count")
}
