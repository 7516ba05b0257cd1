/*
 * Holds one shared string descriptor. It reports its serial name and kind, has zero elements, and
 * rejects every element lookup with IllegalStateException.
 */
package app.serialization

import app.common.KindBase
import app.layout.ElementDescriptor
import app.layout.SlotKind

/** kotlinx-serialization's built-in descriptors: STRING is String's (a primitive of kind STRING, SLOT_K). */
object BuiltinSerializers {
    /**
     * Created once, on first use of the object, and shared by all callers.
     */
    @JvmField
    val STRING: ElementDescriptor = PrimitiveDescriptor("kotlin.String", SlotKind.SLOT_K)

    /** kotlinx-serialization's PrimitiveSerialDescriptor: a named primitive without elements. */
    private class PrimitiveDescriptor(private val serialName: String, private val kind: KindBase) : ElementDescriptor {
        override fun getKind(): KindBase = kind

        override fun getName(): String = serialName

        // Every per-element accessor throws because getCount is 0 and no index or name is valid; a
        // caller that checks the count first never reaches these.
        override fun indexOf(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")

        override fun getCount(): Int = 0

        override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")

        override fun getElementAnnotations(index: Int): List<Any?> = throw IllegalStateException("Primitive descriptor does not have elements")

        override fun getElementDescriptor(index: Int): ElementDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")

        override fun isElementOptional(index: Int): Boolean = throw IllegalStateException("Primitive descriptor does not have elements")

        // Shows only the serial name, not the kind.
        override fun toString(): String = "PrimitiveDescriptor($serialName)"
    }
}
