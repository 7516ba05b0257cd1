package registry

/** Koin's scope registry constants under the name the merged helpers use. */
object ScopeRegistry {
    // Koin's own rootScopeQualifier is internal; the same qualifier by its id "_root_".
    @JvmField
    val ROOT_QUALIFIER = org.koin.core.qualifier.named("_root_")
}
