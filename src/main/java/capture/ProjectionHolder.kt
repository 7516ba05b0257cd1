package capture

/** kotlin-reflect's CapturedTypeConstructorMarker: the constructor of a captured type, which holds its projection. */
typealias ProjectionHolder = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker
