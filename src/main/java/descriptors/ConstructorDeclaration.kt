package descriptors

/** kotlin-reflect's ConstructorDescriptor: a constructor and the declaration that contains it. */
interface ConstructorDeclaration : CallableDescriptor {
    fun container(): DeclarationDescriptor
}
