package filters

import declarations.Declaration
import descriptors.ClassDescriptor

/** kotlin-reflect's PlatformDependentDeclarationFilter: whether a member of a class is available. */
interface ClassIncludeFilter {
    fun isIncluded(classDescriptor: ClassDescriptor, member: Declaration): Boolean
}
