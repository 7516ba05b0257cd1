/*
 * Builds a sealed-class descriptor in two nested passes. The kind 0 pass constructs a second
 * builder of kind 1 for the nested "value" descriptor, so each subclass element ends up one level
 * below the top-level "type" and "value" pair.
 */
package app.serialization2

import app.descriptor.SerialDescriptorFactory
import app.layout.DescriptorBuilder
import app.layout.FlagKind
import app.serialization.BuiltinSerializers

/**
 * Kind 0 fills the sealed descriptor with its "type" and "value" elements;
 * any other kind adds one element per registered subclass serializer.
 */
class SealedDescriptorBuilder(
    private val owner: SessionType,
    private val kind: Int,
) : Function1<DescriptorBuilder, Unit> {
    override fun invoke(builder: DescriptorBuilder) {
        when (kind) {
            0 -> {
                builder.element("type", BuiltinSerializers.STRING)
                // The nested descriptor is named after the base class's simple name, so a base
                // class named Shape yields "kotlinx.serialization.Sealed<Shape>".
                builder.element(
                    "value",
                    SerialDescriptorFactory.build(
                        "kotlinx.serialization.Sealed<" + owner.baseClass.simpleName + ">",
                        FlagKind.FLAG,
                        arrayOf(),
                        SealedDescriptorBuilder(owner, 1),
                    ),
                )
                // Only the outer descriptor receives the owner's class annotations; the nested
                // kind 1 pass sets none.
                builder.annotations = owner.classAnnotations
            }
            else -> {
                for ((name, serializer) in owner.serializersByName) {
                    // Every registered serializer must implement DescriptorProvider, or this cast
                    // throws ClassCastException while the descriptor is being built.
                    builder.element(name, (serializer as DescriptorProvider).descriptor)
                }
            }
        }
    }
}
