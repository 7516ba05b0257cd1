package metadata.model

/** The type parameters given to a copied member. */
interface TypeParameterSet
