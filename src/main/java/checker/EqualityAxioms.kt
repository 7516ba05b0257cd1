package checker

import types.TypeConstructor

/** Extra equalities between type constructors that the checker accepts beside the type system's own. */
fun interface EqualityAxioms {
    fun areEqual(a: TypeConstructor, b: TypeConstructor): Boolean
}
