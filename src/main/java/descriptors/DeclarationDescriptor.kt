package descriptors

import names.Identifier

/** kotlin-reflect's DeclarationDescriptor: a named declaration. */
interface DeclarationDescriptor {
    fun getName(): Identifier
}
