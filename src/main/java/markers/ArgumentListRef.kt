package markers

/** kotlin-reflect's TypeArgumentListMarker. */
typealias ArgumentListRef = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
