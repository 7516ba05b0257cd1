package metadata.descriptors

/** A value parameter or other named declaration. */
interface NamedDeclaration
