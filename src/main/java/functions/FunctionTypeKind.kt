package functions

/** A kind of function type (kotlin-reflect's FunctionTypeKind): its package and class name prefix, e.g. kotlin.Function. */
open class FunctionTypeKind(@JvmField val packageFqName: String, @JvmField val classNamePrefix: String) {
    override fun toString(): String = "$packageFqName.${classNamePrefix}N"
}

/** kotlin.coroutines.SuspendFunctionN. */
class ClassKindA private constructor() : FunctionTypeKind("kotlin.coroutines", "SuspendFunction") {
    companion object {
        @JvmField
        val INSTANCE = ClassKindA()
    }
}

/** kotlin.reflect.KSuspendFunctionN. */
class ClassKindB private constructor() : FunctionTypeKind("kotlin.reflect", "KSuspendFunction") {
    companion object {
        @JvmField
        val INSTANCE = ClassKindB()
    }
}
