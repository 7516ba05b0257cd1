package descriptors

/** kotlin-reflect's TypeAliasDescriptor. */
interface TypeAliasDescriptor : ClassLikeDescriptor
