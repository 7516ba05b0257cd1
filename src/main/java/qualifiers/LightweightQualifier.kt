package qualifiers

/** Firebase's executor qualifier annotation for the lightweight executor. */
@Retention(AnnotationRetention.RUNTIME)
annotation class LightweightQualifier
