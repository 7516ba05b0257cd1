package app.serialization

import app.layout.ElementDescriptor
import app.reflection.Descriptor

/** kotlinx-serialization's AbstractPolymorphicSerializer: a serializer for the subclasses of a base class. */
abstract class AbstractSerializer {
    abstract fun getBaseClass(): Descriptor

    abstract fun getDescriptor(): ElementDescriptor
}
