// Stand-in for Firebase's component runtime (not served here).
package components

import inject.ValueProvider

/** A set of dependencies: providers are queued in [pending] until [values] exists. */
class ProviderSet {
    var values: MutableSet<Any?>? = null
    val pending: MutableSet<ValueProvider> = HashSet()
}
