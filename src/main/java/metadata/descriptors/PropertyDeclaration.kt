package metadata.descriptors

/** A property: its receivers and whether it is a var. */
interface PropertyDeclaration {
    val dispatchReceiver: Any?
    val extensionReceiver: Any?
    val isVar: Boolean
}
