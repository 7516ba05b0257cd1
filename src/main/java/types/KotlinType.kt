package types

/** kotlin-reflect's KotlinType. */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
