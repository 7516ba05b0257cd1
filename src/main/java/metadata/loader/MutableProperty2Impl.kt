package metadata.loader

import metadata.descriptors.PropertyDeclaration

/** A reflected var property with two receivers. */
class MutableProperty2Impl(container: DeclarationContainer, descriptor: PropertyDeclaration) :
    Property2Impl(container, descriptor)
