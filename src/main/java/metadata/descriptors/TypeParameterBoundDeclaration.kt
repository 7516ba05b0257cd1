package metadata.descriptors

/** A type parameter declaration. */
interface TypeParameterBoundDeclaration
