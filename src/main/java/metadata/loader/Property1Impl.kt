package metadata.loader

import metadata.descriptors.PropertyDeclaration

/** A reflected read-only property with one receiver. */
open class Property1Impl(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
