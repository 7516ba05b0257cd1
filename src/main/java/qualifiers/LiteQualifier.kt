package qualifiers

/** Firebase's executor qualifier annotation for the lite executor. */
@Retention(AnnotationRetention.RUNTIME)
annotation class LiteQualifier
