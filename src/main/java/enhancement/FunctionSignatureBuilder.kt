package enhancement

/**
 * Builds one function's signature for [owner]: its parameters and return type as pairs of a JVM type and its
 * enhancement.
 */
class FunctionSignatureBuilder(val owner: Any, val functionName: String, val descriptor: String) {
    val parameters: MutableList<Any> = ArrayList()
    var returnType: Pair<Any?, Any?> = Pair("V", null)
    var details: Any? = null
}
