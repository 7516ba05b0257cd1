package metadata.model

/** The visibility of a declaration. */
interface DeclarationVisibility
