package metadata.descriptors

import metadata.model.CallableDeclaration

/** A property accessor seen as a callable. */
interface AccessorDeclaration : CallableDeclaration
