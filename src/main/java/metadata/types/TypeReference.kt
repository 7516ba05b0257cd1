package metadata.types

/** A type used by a declaration. */
interface TypeReference
