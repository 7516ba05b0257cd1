/*
 * Lookup contract of a member scope: declarations are fetched either all at once through a kind
 * filter and a name filter, or one name at a time with a lookup location, and the name sets list
 * what the scope can answer.
 */
package scope.aggregate

import descriptors.DeclarationDescriptor
import lookup.LookupLocation
import lookup.VariableLookupLocation
import names.Identifier

/** kotlin-reflect's MemberScope: the declarations a scope contributes, by kind and by name. */
interface MemberScope {
    fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Identifier) -> Boolean
    ): Collection<DeclarationDescriptor>

    fun getContributedFunctions(name: Identifier, location: LookupLocation): Collection<DeclarationDescriptor>

    fun getContributedVariables(name: Identifier, location: VariableLookupLocation): Collection<DeclarationDescriptor>

    fun getContributedClassifier(name: Identifier, location: LookupLocation): DeclarationDescriptor?

    fun getFunctionNames(): Set<Identifier>

    fun getVariableNames(): Set<Identifier>

    /**
     * Nullable, so an implementation may return null instead of a set, as LoadDetailsCoroutine
     * does.
     */
    fun getClassifierNames(): Set<Identifier>?
}
