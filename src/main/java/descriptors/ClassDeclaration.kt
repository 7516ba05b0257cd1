package descriptors

/** kotlin-reflect's ClassDescriptor under the second name the code uses. */
typealias ClassDeclaration = ClassDescriptor
