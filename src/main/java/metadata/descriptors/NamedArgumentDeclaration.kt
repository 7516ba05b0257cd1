package metadata.descriptors

import metadata.model.CallableDeclaration

/** A constructor declaration seen as a callable. */
interface NamedArgumentDeclaration : CallableDeclaration
