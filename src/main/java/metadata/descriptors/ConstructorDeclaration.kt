package metadata.descriptors

/** A class declaration. */
interface ConstructorDeclaration
