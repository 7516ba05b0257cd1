package types

/** kotlin-reflect's SimpleType. */
typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
