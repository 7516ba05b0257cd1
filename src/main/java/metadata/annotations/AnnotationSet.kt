package metadata.annotations

/** The annotations of a declaration. */
interface AnnotationSet
