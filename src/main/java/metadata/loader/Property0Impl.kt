package metadata.loader

import metadata.descriptors.PropertyDeclaration

/** A reflected read-only property without receivers. */
open class Property0Impl(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
