package metadata.descriptors

import metadata.model.CallableDeclaration

/** A function declaration seen as a callable. */
interface SimpleTypeDeclaration : CallableDeclaration
