package v4

import names.Identifier
import scope.aggregate.MemberScope

/** kotlin-reflect's scope utilities: collection concatenation and classifier names of several scopes. */
object CollectionMerge {
    /** The union of two collections; the first may be null, and an empty second one leaves it as it is. */
    @JvmStatic
    fun <T> unionOrNull(first: Collection<T>?, second: Collection<T>): Collection<T>? {
        if (first == null) return second
        if (second.isEmpty()) return first
        if (first is LinkedHashSet) {
            first.addAll(second)
            return first
        }
        val result = LinkedHashSet(first)
        result.addAll(second)
        return result
    }

    /** All classifier names of the scopes, or null as soon as one scope does not know its names. */
    @JvmStatic
    fun classifierNamesOrNull(scopes: Iterable<MemberScope>): Set<Identifier>? {
        val result = HashSet<Identifier>()
        for (scope in scopes) {
            result.addAll(scope.getClassifierNames() ?: return null)
        }
        return result
    }
}
