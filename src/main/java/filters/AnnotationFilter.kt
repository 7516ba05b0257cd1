/*
 * Decides whether a class member is included, based on kind. Kind 1 includes every member; any
 * other kind leaves out members carrying the ExcludedAnnotations annotation. As a members provider
 * it adds nothing, since all four lookups return empty lists. The companion holds shared instances
 * for kinds 0, 1 and 2.
 */
package filters

import declarations.Declaration
import descriptors.ClassDescriptor
import names.Identifier

class AnnotationFilter(val kind: Int) : ClassIncludeFilter,
    ClassMembersProvider {

    override fun isIncluded(classDescriptor: ClassDescriptor, member: Declaration): Boolean {
        // Kinds 0 and 2 take the same branch here.
        return when (kind) {
            1 -> true
            else -> !member.annotations.hasAnnotation(ExcludedAnnotations.fqName)
        }
    }

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getFunctions(name: Identifier, classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    companion object {
        @JvmField
        val _EXCLUDE_ANNOTATED = AnnotationFilter(0)

        @JvmField
        val _INCLUDE_ALL = AnnotationFilter(1)

        @JvmField
        val _EXCLUDE_ANNOTATED_SECONDARY = AnnotationFilter(2)
    }
}
