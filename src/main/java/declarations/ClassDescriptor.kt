package declarations

/** kotlin-reflect's ClassDescriptor (descriptors.ClassDescriptor) under the name the function-type helpers use. */
typealias ClassDescriptor = descriptors.ClassDescriptor
