package builtins

import declarations.ClassDescriptor
import declarations.Classifier

/** The built-in classes (kotlin-reflect's KotlinBuiltIns) as the function-type helpers look them up. */
interface BuiltIns {
    /** kotlin.coroutines.SuspendFunction<arity>. */
    fun getSuspendFunction(arity: Int): ClassDescriptor

    /** The class named [name] in the kotlin package, such as "Function2". */
    fun getBuiltInClassByName(name: String): ClassDescriptor

    companion object {
        /** Whether [classifier] is declared in the kotlin package or one under it. */
        @JvmStatic
        fun isUnderKotlinPackage(classifier: Classifier): Boolean {
            val name = classifier.fqName.text
            return name.startsWith("kotlin.")
        }
    }
}
