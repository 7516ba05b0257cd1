package annotations

import names.QualifiedName

/** kotlin-reflect's Annotations: the annotations on a declaration or type. */
interface Annotations : Iterable<ParamPair> {
    fun hasAnnotation(fqName: QualifiedName): Boolean

    /** The annotations themselves; none unless an implementation holds them. */
    override fun iterator(): Iterator<ParamPair> = emptyList<ParamPair>().iterator()

    /** The annotation named [fqName], or null. */
    fun findAnnotation(fqName: QualifiedName): ParamPair? = firstOrNull { it.fqName.toString() == fqName.toString() }
}
