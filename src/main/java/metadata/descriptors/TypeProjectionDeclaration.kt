package metadata.descriptors

/** A package view declaration. */
interface TypeProjectionDeclaration
