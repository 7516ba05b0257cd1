/*
 * Holds its annotations in a list. Iteration walks that list, and hasAnnotation uses the inherited
 * findAnnotation, which matches by the string form of the qualified name.
 */
package annotations

import names.QualifiedName

/** Annotations held in a list (kotlin-reflect's AnnotationsImpl). */
class AnnotationsImpl(private val annotations: List<ParamPair>, @JvmField val kind: Int) : Annotations {
    override fun hasAnnotation(fqName: QualifiedName): Boolean = findAnnotation(fqName) != null

    override fun iterator(): Iterator<ParamPair> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}
