/*
 * Wraps FunctionDeserializer.loadFunction as a two-argument function reference. Invoking it calls
 * loadFunction on the deserializer with the ProtoFunction. The shared instance records arity 2,
 * the owner class, the name and a JVM signature for reflection.
 */
package app.reflect

import data.source.FunctionDeserializer
import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import metadata.ProtoFunction

class LoadFunctionReference(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int)
    : FunctionReferenceImpl(arity, owner, name, signature, flags),
    TwoArgFunction<FunctionDeserializer, ProtoFunction, Any?> {

    companion object {
        @JvmField
        val instance = LoadFunctionReference(2, FunctionDeserializer::class.java, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0)
    }

    override fun invoke(p0: FunctionDeserializer, p1: ProtoFunction): Any? {
        return p0.loadFunction(p1)
    }
}
