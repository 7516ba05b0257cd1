package metadata.errors

import metadata.model.CallableDeclaration

/** A callable that stands for a declaration reflection could not resolve. */
interface ErrorCallable : CallableDeclaration
