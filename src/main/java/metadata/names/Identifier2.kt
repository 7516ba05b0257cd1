package metadata.names

/** The name of a declaration. */
interface Identifier2
