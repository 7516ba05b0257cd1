package annotations

import names.QualifiedName

/** kotlin-reflect's Annotations: the annotations on a declaration or type. */
interface Annotations {
    fun hasAnnotation(fqName: QualifiedName): Boolean
}
