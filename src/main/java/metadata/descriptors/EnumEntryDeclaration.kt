package metadata.descriptors

/** A receiver parameter declaration. */
interface EnumEntryDeclaration
