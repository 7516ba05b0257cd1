package qualifiers

/** Firebase's executor qualifier annotation for the background executor. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BackgroundQualifier
