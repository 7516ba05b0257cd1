package metadata.descriptors

/** A module declaration. */
interface ModuleDeclaration
