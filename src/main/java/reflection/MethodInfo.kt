package reflection

import java.lang.reflect.Member
import java.lang.reflect.Type

/** kotlin-reflect's Caller: the member called, its parameter types, its return type and whether it may be left out. */
interface MethodInfo {
    val parameters: List<*>
    val returnType: Type
    val member: Member?
    val isOptional: Boolean
}
