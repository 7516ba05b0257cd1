package types

/** kotlin-reflect's FlexibleType. */
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
