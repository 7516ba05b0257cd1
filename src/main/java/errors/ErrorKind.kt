package errors

/** kotlin-reflect's ErrorTypeKind. */
typealias ErrorKind = kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
