package scope.aggregate

/** kotlin-reflect's DescriptorKindFilter: a mask of declaration kinds and what to exclude. */
class DescriptorKindFilter(@JvmField val kindMask: Int, @JvmField val excludes: List<Any> = emptyList()) {
    companion object {
        const val NON_SINGLETON_CLASSIFIERS_MASK = 1
        const val SINGLETON_CLASSIFIERS_MASK = 2
        const val TYPE_ALIASES_MASK = 4
        const val CLASSIFIERS_MASK = NON_SINGLETON_CLASSIFIERS_MASK or SINGLETON_CLASSIFIERS_MASK or TYPE_ALIASES_MASK
    }
}
