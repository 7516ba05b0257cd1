package filters

import names.QualifiedName

/** kotlin-reflect's PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME: members carrying it are left out. */
object ExcludedAnnotations {
    @JvmField
    val fqName = QualifiedName("kotlin.internal.PlatformDependent")
}
