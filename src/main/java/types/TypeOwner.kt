package types

import descriptors.DeclarationDescriptor

/** kotlin-reflect's TypeConstructor as far as it is read: the declaration it stands for, if any. */
interface TypeOwner {
    fun declaration(): DeclarationDescriptor?
}
