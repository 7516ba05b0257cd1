package app.serialization2

import app.layout.ElementDescriptor

/** kotlinx-serialization's KSerializer as far as its descriptor is read. */
interface DescriptorProvider {
    val descriptor: ElementDescriptor
}
