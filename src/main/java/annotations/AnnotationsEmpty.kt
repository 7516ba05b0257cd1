/*
 * Holds no annotations: hasAnnotation is always false and the inherited iterator is empty; the
 * private constructor leaves EMPTY as the only instance.
 */
package annotations

import names.QualifiedName

/** No annotations (kotlin-reflect's Annotations.EMPTY). */
class AnnotationsEmpty private constructor() : Annotations {
    override fun hasAnnotation(fqName: QualifiedName): Boolean = false

    override fun toString(): String = "EMPTY"

    companion object {
        @JvmField
        val EMPTY: Annotations = AnnotationsEmpty()
    }
}
