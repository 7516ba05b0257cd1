package metadata.descriptors

/** A type alias declaration. */
interface TypeAliasDeclaration
