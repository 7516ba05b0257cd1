package metadata.descriptors

/** A package fragment declaration. */
interface FunctionDeclaration
