/*
 * Base for method adapters backed by a reflective Method: the return type comes from that Method,
 * while member is always null and isOptional always false.
 */
package reflection

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

internal abstract class ReflectiveMethodAdapter(
    val method: Method,
    override val parameters: List<*>,
) : MethodInfo {
    final override val returnType: Type

    final override val member: Member?

    final override val isOptional: Boolean

    init {
        member = null
        isOptional = false
        returnType = method.returnType
    }
}
