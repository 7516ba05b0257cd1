package Ha

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Ktor's TypeInfo under the short name the code uses. */
typealias a_2 = TypeInfo

/** A TypeInfo of [type]; [kotlinType] is null where reflection cannot give the full type. */
fun a_2(type: KClass<*>, kotlinType: KType?): TypeInfo = TypeInfo(type, type.java, kotlinType)
