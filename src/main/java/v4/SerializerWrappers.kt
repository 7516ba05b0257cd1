package v4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx-serialization's nullable wrapper of a serializer. */
object SerializerWrappers {
    @JvmStatic fun nullable(serializer: KSerializer<Any>): KSerializer<Any?> = serializer.nullable
}
