package types

/** kotlin-reflect's DynamicType. */
typealias DynamicType = kotlin.reflect.jvm.internal.impl.types.DynamicType
