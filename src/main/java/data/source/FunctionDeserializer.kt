package data.source

import metadata.ProtoFunction
import tc.I_2

/**
 * kotlin-reflect's MemberDeserializer: builds the descriptor of a function (loadFunction) or of a
 * property (f, loadProperty under its R8 name) from its metadata message.
 */
abstract class FunctionDeserializer {
    abstract fun loadFunction(proto: ProtoFunction): Any?

    abstract fun f(proto: I_2): Any
}
