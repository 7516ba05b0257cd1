package declarations

import descriptors.DeclarationDescriptor
import names.UnsafeName

/** kotlin-reflect's ClassifierDescriptor: a class-like declaration and its fully qualified name. */
interface Classifier : DeclarationDescriptor {
    val fqName: UnsafeName
}
