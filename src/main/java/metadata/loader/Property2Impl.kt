package metadata.loader

import metadata.descriptors.PropertyDeclaration

/** A reflected read-only property with two receivers. */
open class Property2Impl(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
