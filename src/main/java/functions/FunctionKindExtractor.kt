package functions

import names.QualifiedName

/** Finds the function type kind and arity of a class name (kotlin-reflect's FunctionTypeKindExtractor). */
class FunctionKindExtractor(private val kinds: List<FunctionTypeKind>) {

    /** A kind and the arity its class name carries. */
    class KindWithArity(@JvmField val kind: FunctionTypeKind, @JvmField val arity: Int)

    /** "Function2" in package kotlin gives Function with arity 2; a name of no known kind gives null. */
    fun getKindWithArity(className: String, packageFqName: QualifiedName): KindWithArity? {
        for (kind in kinds) {
            if (kind.packageFqName != packageFqName.toString() || !className.startsWith(kind.classNamePrefix)) continue
            val arity = className.substring(kind.classNamePrefix.length).toIntOrNull() ?: continue
            if (arity >= 0) return KindWithArity(kind, arity)
        }
        return null
    }

    companion object {
        @JvmField
        val DEFAULT = FunctionKindExtractor(
            listOf(
                FunctionTypeKind("kotlin", "Function"),
                ClassKindA.INSTANCE,
                FunctionTypeKind("kotlin.reflect", "KFunction"),
                ClassKindB.INSTANCE
            )
        )
    }
}
