package metadata.loader

import metadata.descriptors.PropertyDeclaration

/** A reflected var property with one receiver. */
class MutableProperty1Impl(container: DeclarationContainer, descriptor: PropertyDeclaration) :
    Property1Impl(container, descriptor)
