package raw

/** kotlin-reflect's RawType marker. */
typealias RawType = kotlin.reflect.jvm.internal.impl.types.RawType
