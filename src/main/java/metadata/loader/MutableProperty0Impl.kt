package metadata.loader

import metadata.descriptors.PropertyDeclaration

/** A reflected var property without receivers. */
class MutableProperty0Impl(container: DeclarationContainer, descriptor: PropertyDeclaration) :
    Property0Impl(container, descriptor)
