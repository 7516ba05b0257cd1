package types

/** kotlin-reflect's TypeConstructor. */
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
