/*
 * Presents an array of member scopes as one scope. Descriptor, function and variable lookups ask
 * each scope in array order and fold the answers with CollectionMerge.unionOrNull, and name sets
 * are unioned. Classifier lookup prefers the first match that is not an expect class. Arrays of
 * zero or one scope skip the fold. debugName serves only as the toString text.
 */
package scope.aggregate

import descriptors.ClassLikeDescriptor
import descriptors.DeclarationDescriptor
import lookup.LookupLocation
import lookup.VariableLookupLocation
import names.Identifier
import v4.CollectionMerge

/**
 * A member scope built from other member scopes.
 */
class CompositeMemberScope(
    private val debugName: String,
    val scopes: Array<MemberScope>
) : MemberScope {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Identifier) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Zero scopes gives an empty list. One scope returns that scope's collection object as is.
        // From two scopes on, the results are folded.
        when (scopes.size) {
            0 -> return emptyList()
            1 -> return scopes[0].getContributedDescriptors(kindFilter, nameFilter)
        }
        // The accumulator starts as null. A null left after the loop becomes an empty set, so the
        // empty result is a list for zero scopes but a set for two or more.
        var result: Collection<DeclarationDescriptor>? = null
        for (scope in scopes) {
            result = CollectionMerge.unionOrNull(result, scope.getContributedDescriptors(kindFilter, nameFilter))
        }
        return result ?: emptySet()
    }

    /**
     * Same shortcut and fold as getContributedDescriptors, keyed by name and lookup location.
     */
    override fun getContributedFunctions(name: Identifier, location: LookupLocation): Collection<DeclarationDescriptor> {
        when (scopes.size) {
            0 -> return emptyList()
            1 -> return scopes[0].getContributedFunctions(name, location)
        }
        var result: Collection<DeclarationDescriptor>? = null
        for (scope in scopes) {
            result = CollectionMerge.unionOrNull(result, scope.getContributedFunctions(name, location))
        }
        return result ?: emptySet()
    }

    override fun getContributedVariables(name: Identifier, location: VariableLookupLocation): Collection<DeclarationDescriptor> {
        when (scopes.size) {
            0 -> return emptyList()
            1 -> return scopes[0].getContributedVariables(name, location)
        }
        var result: Collection<DeclarationDescriptor>? = null
        for (scope in scopes) {
            result = CollectionMerge.unionOrNull(result, scope.getContributedVariables(name, location))
        }
        return result ?: emptySet()
    }

    override fun getFunctionNames(): Set<Identifier> {
        // Unlike the lookups, this always builds a fresh set, even for zero or one scope; names
        // repeated across scopes collapse.
        val result = mutableSetOf<Identifier>()
        for (scope in scopes) {
            result.addAll(scope.getFunctionNames())
        }
        return result
    }

    override fun getClassifierNames(): Set<Identifier>? {
        // The nullable result of CollectionMerge over all scopes is returned unchanged.
        return CollectionMerge.classifierNamesOrNull(scopes.asIterable())
    }

    override fun getVariableNames(): Set<Identifier> {
        val result = mutableSetOf<Identifier>()
        for (scope in scopes) {
            result.addAll(scope.getVariableNames())
        }
        return result
    }

    override fun getContributedClassifier(
        name: Identifier,
        location: LookupLocation
    ): DeclarationDescriptor? {
        // skip over expected classes to look for actual classes
        var expected: DeclarationDescriptor? = null
        // For scopes [A, B, C], where A yields an expect class, B nothing and C an actual class, A
        // is kept as the fallback and C is returned. A descriptor that is not class-like is
        // returned at once. If only expect classes are found, the one from the earliest scope
        // wins.
        for (scope in scopes) {
            val descriptor = scope.getContributedClassifier(name, location)
            if (descriptor != null) {
                if (descriptor !is ClassLikeDescriptor || !descriptor.isExpect()) {
                    return descriptor
                }
                if (expected == null) {
                    expected = descriptor
                }
            }
        }
        return expected
    }

    override fun toString(): String {
        return debugName
    }
}
