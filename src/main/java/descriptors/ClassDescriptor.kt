package descriptors

/** kotlin-reflect's ClassDescriptor. */
interface ClassDescriptor : ClassLikeDescriptor
