package metadata.model

/** The declaration that owns a copied member. */
interface DeclarationOwner
