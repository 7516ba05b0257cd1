package app.serialization2

import app.descriptor.SerialDescriptorFactory
import app.layout.AnchorKind
import app.layout.ElementDescriptor
import app.layout.FlagKind
import app.serialization.BuiltinSerializers

/**
 * Builds the descriptor of a polymorphic serializer (kind 0): an OPEN polymorphic descriptor with a
 * "type" string element and a contextual "value" element named after the base class.
 */
class DescriptorInitializer(private val serializer: PolymorphicSerializer, private val kind: Int) : () -> ElementDescriptor {
    override fun invoke(): ElementDescriptor =
        SerialDescriptorFactory.build("kotlinx.serialization.Polymorphic", AnchorKind.END, arrayOf()) { builder ->
            builder.element("type", BuiltinSerializers.STRING)
            builder.element(
                "value",
                SerialDescriptorFactory.build(
                    "kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().simpleName + ">",
                    FlagKind.FLAG,
                    arrayOf(),
                ) {},
            )
        }
}
