/*
 * Singleton scope with no declarations: every collection or name lookup returns an empty result,
 * and the classifier lookup returns null.
 */
package scopes

import descriptors.DeclarationDescriptor
import lookup.LookupLocation
import lookup.VariableLookupLocation
import names.Identifier
import scope.aggregate.DescriptorKindFilter

/** The scope without declarations (kotlin-reflect's MemberScope.Empty); combineScopes drops it. */
enum class EmptyMemberScope : MemberScope {
    /**
     * The only constant, so every use of the empty scope shares this one instance.
     */
    INSTANCE;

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
     * An empty set rather than the null that LoadDetailsCoroutine's default returns, so callers
     * get a set they can read without a null check.
     */
    override fun getClassifierNames(): Set<Identifier> = emptySet()
}
