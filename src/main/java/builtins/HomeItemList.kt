package builtins

import names.QualifiedName

/** The names of the annotations the compiler puts on function types (kotlin-reflect's StandardNames.FqNames). */
object HomeItemList {
    @JvmField
    val extensionFunctionType = QualifiedName("kotlin.ExtensionFunctionType")

    @JvmField
    val contextFunctionTypeParams = QualifiedName("kotlin.ContextFunctionTypeParams")

    @JvmField
    val parameterName = QualifiedName("kotlin.ParameterName")
}
