package types

/** kotlin-reflect's TypeProjection (a type argument). */
typealias TypeArgument = kotlin.reflect.jvm.internal.impl.types.TypeProjection
