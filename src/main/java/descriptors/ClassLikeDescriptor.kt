package descriptors

/** kotlin-reflect's ClassifierDescriptorWithTypeParameters: a class or type alias, which may be an expect declaration. */
interface ClassLikeDescriptor : DeclarationDescriptor {
    fun isExpect(): Boolean
}
