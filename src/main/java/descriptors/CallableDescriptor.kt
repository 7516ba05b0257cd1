package descriptors

/** kotlin-reflect's CallableMemberDescriptor. */
interface CallableDescriptor : DeclarationDescriptor
