package types

/** kotlin-reflect's UnwrappedType. */
typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
