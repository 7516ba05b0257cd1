package metadata.loader

import metadata.model.CallableDeclaration

/** A reflected function of [container] described by [descriptor]. */
class FunctionImpl(val container: DeclarationContainer, val descriptor: CallableDeclaration)
