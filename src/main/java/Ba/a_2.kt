package Ba

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo

/** Ktor's AttributeKey under R8's short name. */
typealias a_2 = AttributeKey<Any>

/** An attribute key named [name] for values of [type] (ktor 2's key keeps the name only). */
fun a_2(name: String, type: TypeInfo): a_2 = AttributeKey(name)
