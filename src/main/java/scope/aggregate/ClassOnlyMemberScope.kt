/*
 * Narrows another member scope to its class-like declarations. Descriptor queries are cut down to
 * the classifier kinds and their results filtered to ClassLikeDescriptor. A single classifier
 * lookup keeps only classes and type aliases. The name-set queries are passed straight through to
 * the wrapped scope.
 */
package scope.aggregate

import descriptors.ClassDescriptor
import descriptors.ClassLikeDescriptor
import descriptors.DeclarationDescriptor
import descriptors.TypeAliasDescriptor
import lookup.LookupLocation
import names.Identifier

/**
 * Member scope that contains only classes from given scope.
 */
class ClassOnlyMemberScope(private val workerScope: MemberScope) : LoadDetailsCoroutine() {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Identifier) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // A mask asking only for functions ANDs to 0 here, so an empty list is returned without
        // querying the wrapped scope. A mixed mask keeps only its classifier bits and the original
        // excludes.
        val filteredKinds = kindFilter.kindMask and DescriptorKindFilter.CLASSIFIERS_MASK
        val newKindFilter = if (filteredKinds == 0)
            null
        else
            DescriptorKindFilter(filteredKinds, kindFilter.excludes)

        if (newKindFilter == null) return emptyList()

        // The type filter drops anything outside ClassLikeDescriptor that the wrapped scope
        // returns despite the narrowed kind filter.
        return workerScope
            .getContributedDescriptors(newKindFilter, nameFilter)
            .filterIsInstance<ClassLikeDescriptor>()
    }

    override fun getFunctionNames() = workerScope.getFunctionNames()

    override fun getClassifierNames(): Set<Identifier>? {
        return workerScope.getClassifierNames()
    }

    override fun getVariableNames() = workerScope.getVariableNames()

    override fun getContributedClassifier(
        name: Identifier,
        location: LookupLocation
    ): DeclarationDescriptor? {
        return workerScope.getContributedClassifier(name, location)?.let {
            // A classifier that is neither a ClassDescriptor nor a TypeAliasDescriptor becomes
            // null.
            it as? ClassDescriptor ?: it as? TypeAliasDescriptor
        }
    }

    override fun toString(): String {
        return "Classes from $workerScope"
    }
}
