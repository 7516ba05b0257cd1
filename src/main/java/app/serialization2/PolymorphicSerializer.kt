/*
 * Serializes values polymorphically against a fixed base class descriptor. Its element descriptor
 * is created by a DescriptorInitializer given this serializer and kind 0, and that happens only
 * when getDescriptor is first called, not at construction.
 */
package app.serialization2

import app.layout.ElementDescriptor
import app.reflection.Descriptor
import app.serialization.AbstractSerializer

class PolymorphicSerializer(private val baseClass: Descriptor) : AbstractSerializer() {
    // Built on first access; concurrent initializations may race, the first published value wins.
    private val descriptorLazy: Lazy<ElementDescriptor> =
        lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorInitializer(this, 0))

    override fun getBaseClass(): Descriptor = baseClass

    override fun getDescriptor(): ElementDescriptor = descriptorLazy.value

    override fun toString(): String {
        // The text names only the base class descriptor, so two serializers over the same base
        // class print identically.
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
