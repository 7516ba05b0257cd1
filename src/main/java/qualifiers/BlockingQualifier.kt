package qualifiers

/** Firebase's executor qualifier annotation for the blocking executor. */
@Retention(AnnotationRetention.RUNTIME)
annotation class BlockingQualifier
