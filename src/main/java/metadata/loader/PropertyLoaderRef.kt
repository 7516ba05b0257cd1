/*
 * A two-argument function reference whose invoke returns p0.f(p1). The shared LOAD_PROPERTY
 * instance records s as the owner, along with the name loadProperty and its JVM signature, which
 * maps a ProtoBuf Property to a PropertyDescriptor.
 */
package metadata.loader

import Lc.s
import kotlin.jvm.internal.FunctionReferenceImpl
import tc.I_2

public class PropertyLoaderRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), (s, I_2) -> Any? {
    override fun invoke(p0: s, p1: I_2): Any {
        return p0.f(p1)
    }

    companion object {
        public val LOAD_PROPERTY: PropertyLoaderRef = PropertyLoaderRef(2, s::class.java, "loadProperty", "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;", 0)
    }
}
