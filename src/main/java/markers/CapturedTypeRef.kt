package markers

/** kotlin-reflect's CapturedTypeMarker. */
typealias CapturedTypeRef = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
