/*
 * Base member scope whose every lookup answers empty: empty collections for descriptors, functions
 * and variables, null for a classifier, empty sets for function and variable names. Subclasses
 * override only the lookups that should contribute something.
 */
package scope.aggregate

import descriptors.DeclarationDescriptor
import lookup.LookupLocation
import lookup.VariableLookupLocation
import names.Identifier

/** kotlin-reflect's MemberScopeImpl: a member scope that contributes nothing unless a subclass says otherwise. */
abstract class LoadDetailsCoroutine : MemberScope {
    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Identifier) -> Boolean
    ): Collection<DeclarationDescriptor> = emptyList()

    override fun getContributedFunctions(name: Identifier, location: LookupLocation): Collection<DeclarationDescriptor> = emptyList()

    override fun getContributedVariables(name: Identifier, location: VariableLookupLocation): Collection<DeclarationDescriptor> = emptyList()

    override fun getContributedClassifier(name: Identifier, location: LookupLocation): DeclarationDescriptor? = null

    override fun getFunctionNames(): Set<Identifier> = emptySet()

    override fun getVariableNames(): Set<Identifier> = emptySet()

    /**
     * Returns null here, where EmptyMemberScope returns an empty set.
     */
    override fun getClassifierNames(): Set<Identifier>? = null
}
