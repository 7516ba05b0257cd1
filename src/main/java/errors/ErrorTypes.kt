package errors

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import types.SimpleType

/** kotlin-reflect's ErrorUtils.createErrorType under the name the checker calls. */
object ErrorTypes {
    fun create(kind: ErrorKind, vararg arguments: String): SimpleType = ErrorUtils.createErrorType(kind, *arguments)
}
