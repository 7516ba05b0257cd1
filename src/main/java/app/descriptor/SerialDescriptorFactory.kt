/*
 * Builds a descriptor in three steps: check the name, let the caller's lambda fill a fresh
 * builder, then hand the filled builder to BuiltDescriptor.
 */
package app.descriptor

import app.common.KindBase
import app.layout.DescriptorBuilder
import app.layout.ElementDescriptor

/** kotlinx-serialization's buildSerialDescriptor: a named descriptor of a kind, filled by builder. */
object SerialDescriptorFactory {
    @JvmStatic
    fun build(
        serialName: String,
        kind: KindBase,
        typeParameters: Array<ElementDescriptor>,
        builder: (DescriptorBuilder) -> Unit,
    ): ElementDescriptor {
        // A blank name such as " " throws IllegalArgumentException before the builder lambda runs.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val sdBuilder = DescriptorBuilder(serialName)
        builder(sdBuilder)
        return BuiltDescriptor(serialName, kind, typeParameters.toList(), sdBuilder)
    }
}
