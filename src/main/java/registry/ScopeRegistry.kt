package registry

/** Koin's scope registry constants under the name the merged helpers use. */
object ScopeRegistry {
    @JvmField
    val ROOT_QUALIFIER = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
}
